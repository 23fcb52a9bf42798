package com.taltezo.mvparms.towel.mvp.ui.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import java.util.WeakHashMap

/**
 * A small modal spinner shown while a request runs; one per activity.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }

    object LoadingDialogs {
        private val dialogs = WeakHashMap<Activity, LoadingDialog>()

        fun show(activity: Activity) {
            if (activity.isFinishing) return
            dialogs.getOrPut(activity) { LoadingDialog(activity) }.show()
        }

        fun hide(activity: Activity) {
            dialogs.remove(activity)?.dismiss()
        }
    }
}
