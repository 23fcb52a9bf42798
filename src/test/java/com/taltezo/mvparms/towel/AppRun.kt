/*
 * Walks the app's startup chain one screen at a time. Each intent that Ui.nextStarted reports is
 * built into its activity and printed as a view tree. If the screen is LoginActivity, it is filled
 * in and submitted so that the next screen starts.
 */
package com.taltezo.mvparms.towel

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.taltezo.mvparms.towel.mvp.ui.activity.LauncherActivity
import com.taltezo.mvparms.towel.mvp.ui.activity.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's run by hand (README): starts from the launcher against the server stand-in, logs in
 * with the stand-in's account (admin / 123456) where the app asks, and prints what each screen
 * shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {
    @Test
    fun run() {
        var screen: Activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        while (true) {
            // An AssertionError from nextStarted ends the walk once no further activity has been
            // started.
            val intent = try { Ui.nextStarted() } catch (e: AssertionError) { break }
            @Suppress("UNCHECKED_CAST")
            screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            Ui.idle()
            // Screens that are already finishing after setup are skipped without printing.
            if (screen.isFinishing) continue
            show(screen)
            if (screen is LoginActivity) {
                screen.findViewById<EditText>(R.id.loginAccount).setText("admin")
                screen.findViewById<EditText>(R.id.loginPassword).setText("123456")
                screen.findViewById<TextView>(R.id.login).performClick()
            } else {
                // Stops at the first screen that is not LoginActivity.
                break
            }
        }
    }

    private fun show(screen: Activity) {
        println("== ${screen.javaClass.simpleName} ==")
        print(screen.window.decorView, "")
    }

    /**
     * A hidden view is skipped together with its subtree. A view prints if it is a TextView with
     * text or a ViewGroup with an id, and each level indents two more spaces.
     */
    private fun print(view: View, indent: String) {
        if (!view.isShown) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        if (text.isNotEmpty() || view is ViewGroup && view.id != View.NO_ID) println("$indent${view.javaClass.simpleName}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
