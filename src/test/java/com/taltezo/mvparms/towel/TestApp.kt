package com.taltezo.mvparms.towel

import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.app.prefs.PreferenceHelper
import com.taltezo.mvparms.towel.mvp.model.entity.User
import server.TowelServer

/**
 * The app as the tests run it: the server stand-in runs in-process on a free port with fresh
 * rows, and the saved host and port point at it before the app starts.
 */
class TestApp : MyApplication() {
    override fun onCreate() {
        server.reset()
        PreferenceHelper.getInstance().putString("host", "127.0.0.1")
        PreferenceHelper.getInstance().putString("port", port.toString())
        super.onCreate()
    }

    companion object {
        val server = TowelServer()
        val port = server.start(0)

        /** The stand-in's first user, as a log in leaves it. */
        fun logIn() {
            getInstance().user = User(1, "管理员")
        }
    }
}
