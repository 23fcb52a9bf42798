/*
 * Activity lifecycle callbacks for the Application: creation and destruction each write one Timber
 * info line with the activity's local class name, and the other four events do nothing.
 */
package com.taltezo.mvparms.towel.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import timber.log.Timber

/**
 * Logs each activity's creation and end.
 */
class ActivityLifecycle : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.i("%s - onActivityCreated", activity.localClassName)
    }

    /**
     * These empty bodies are still required, because the interface declares these callbacks.
     */
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        Timber.i("%s - onActivityDestroyed", activity.localClassName)
    }
}
