package com.taltezo.mvparms.towel

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltezo.mvparms.towel.mvp.ui.activity.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's run by hand (README): starts from the launcher, follows it to the main screen and
 * prints what the screen shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {
    @Test
    fun run() {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val intent = Ui.nextStarted()
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        Ui.idle()
        println("== ${main.javaClass.simpleName} ==")
        print(main.window.decorView, "")
    }

    private fun print(view: View, indent: String) {
        if (!view.isShown) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        if (text.isNotEmpty() || view is ViewGroup && view.id != View.NO_ID) println("$indent${view.javaClass.simpleName}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
