package com.taltezo.mvparms.towel

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** Test helpers: run the main looper, wait for background work, find shown views. */
object Ui {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (clock included) until [done] holds, for at most [seconds]. */
    fun <T> waitFor(seconds: Long = 10, done: () -> T?): T {
        val end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds)
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            done()?.let { if (it != false) return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    fun nextStarted(): Intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    /** Waits until a shown TextView in the activity's window has this text (a message, a row...). */
    fun waitForText(activity: Activity, text: String): TextView = waitFor { shownText(activity.window.decorView, text) }

    private fun shownText(view: View, text: String): TextView? {
        if (view is TextView && view.isShown && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) shownText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The shown view with this id (the first one that is laid out), searching the whole window. */
    fun <T : View> find(activity: Activity, id: Int): T = waitFor { shown<T>(activity.window.decorView, id) }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> shown(view: View, id: Int): T? {
        if (view.id == id && view.isShown) return view as T
        if (view is ViewGroup) for (i in 0 until view.childCount) shown<T>(view.getChildAt(i), id)?.let { return it }
        return null
    }
}
