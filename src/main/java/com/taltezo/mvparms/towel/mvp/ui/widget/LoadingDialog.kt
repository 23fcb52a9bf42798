package com.taltezo.mvparms.towel.mvp.ui.widget

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.taltezo.mvparms.towel.R

/**
 * 加载中 dialog. Shows and hides nest: the dialog closes when every show has had its hide.
 */
class LoadingDialog {
    companion object LoadingDialogs {
        private var dialog: MaterialDialog? = null
        private var owner: Context? = null
        private var count = 0

        fun show(context: Context) {
            if (owner != context || dialog?.isShowing != true) {
                dialog?.dismiss()
                owner = context
                count = 0
                dialog = MaterialDialog.Builder(context).content(R.string.loading).progress(true, 0).cancelable(false).show()
            }
            count++
        }

        fun hide(context: Context) {
            if (--count > 0) return
            count = 0
            dialog?.dismiss()
            dialog = null
            owner = null
        }
    }
}
