package com.taltezo.mvparms.towel.mvp.ui.widget

import android.app.Activity
import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import java.util.WeakHashMap

/**
 * The loading dialog: one progress dialog per screen, shown while a call runs. Screens call it as
 * LoadingDialog.show(context) / hide(context), or LoadingDialog.LoadingDialogs.show(activity) /
 * hide(activity).
 */
class LoadingDialog {
    object LoadingDialogs {
        fun show(context: Context) = LoadingDialog.show(context)

        fun hide(context: Context) = LoadingDialog.hide(context)
    }

    companion object {
        private val dialogs = WeakHashMap<Context, MaterialDialog>()

        /**
         * Shows the screen's dialog, made on first use; a finishing activity gets none.
         */
        fun show(context: Context) {
            if (context is Activity && context.isFinishing) return
            val dialog = dialogs.getOrPut(context) {
                MaterialDialog.Builder(context)
                        .content("加载中…")
                        .progress(true, 0)
                        .cancelable(false)
                        .build()
            }
            if (!dialog.isShowing) dialog.show()
        }

        fun hide(context: Context) {
            dialogs.remove(context)?.dismiss()
        }
    }
}
