package com.taltezo.mvparms.towel.app

import android.app.Application
import android.content.Context
import com.jess.arms.base.delegate.AppLifecycles
import com.jess.arms.utils.ArmsUtils
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher

/**
 * Installs LeakCanary and keeps its RefWatcher in the app component's extras, where
 * GlobalConfiguration's fragment callbacks read it.
 */
class AppLifecycle : AppLifecycles {
    override fun attachBaseContext(base: Context) {}

    override fun onCreate(application: Application) {
        val refWatcher = if (LeakCanary.isInAnalyzerProcess(application)) RefWatcher.DISABLED else LeakCanary.install(application)
        ArmsUtils.obtainAppComponentFromContext(application).extras().put(RefWatcher::class.java.name, refWatcher)
    }

    override fun onTerminate(application: Application) {}
}
