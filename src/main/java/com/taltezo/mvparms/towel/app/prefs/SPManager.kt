package com.taltezo.mvparms.towel.app.prefs

/**
 * Key store of the encrypted login exchange: this device's RSA pair and the server's public key.
 */
object SPManager {
    private val store = PreferenceHelper.named("keys")

    @JvmStatic
    fun getInstance() = this

    fun getString(key: String, defValue: String): String = store.getString(key, defValue)

    fun putString(key: String, value: String?) = store.putString(key, value)
}
