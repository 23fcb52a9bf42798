/*
 * Reads and writes strings in one named SharedPreferences file; the shared instance uses "config",
 * and named makes helpers for other files.
 */
package com.taltezo.mvparms.towel.app.prefs

import android.content.Context
import com.taltezo.mvparms.towel.app.MyApplication

/**
 * The app's settings: the server's `host` and `port`, the crash mail's `mailUsername` and `mailPassword`.
 */
class PreferenceHelper private constructor(private val name: String) {
    /**
     * Fetched on each use through MyApplication.getInstance(), so it needs the application object
     * to exist.
     */
    private val prefs get() = MyApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    companion object {
        private val instance = PreferenceHelper("config")
        @JvmStatic
        fun getInstance() = instance
        internal fun named(name: String) = PreferenceHelper(name)
    }
}
