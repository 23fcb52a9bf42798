/*
 * Binds a QuickEntryItem to a row: the icon resource id goes to the ImageView and the name to the
 * TextView, both looked up once when the holder is made and reused on every setData.
 */
package com.taltezo.mvparms.towel.mvp.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jess.arms.base.BaseHolder
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.QuickEntryItem

class QuickEntryHolder(itemView: View) : BaseHolder<QuickEntryItem>(itemView) {
    private val icon: ImageView = itemView.findViewById(R.id.quickEntryIcon)
    private val name: TextView = itemView.findViewById(R.id.quickEntryName)

    override fun setData(data: QuickEntryItem, position: Int) {
        icon.setImageResource(data.iconResId)
        name.text = data.name
    }
}
