/*
 * Fills the given text input with the text of whichever item is picked in a MaterialDialog list,
 * and does nothing if the input is null.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.support.design.widget.TextInputEditText
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

internal class SelectionTextSetter(private val editText: TextInputEditText?) : MaterialDialog.ListCallback {

    override fun onSelection(dialog: MaterialDialog, itemView: View, position: Int, text: CharSequence?) {
        editText?.setText(text)
    }
}
