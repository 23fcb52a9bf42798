/*
 * Binds each menu entry to a row showing its name and icon.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.Menu

/**
 * A menu entry per row: its icon and name.
 */
class MenuAdapter(data: MutableList<Menu>) : BaseQuickAdapter<Menu, BaseViewHolder>(R.layout.item_menu, data) {
    override fun convert(helper: BaseViewHolder, item: Menu) {
        // iconResId is passed straight to setImageResource, so it has to be a drawable resource
        // id.
        helper.setText(R.id.menuName, item.name)
        helper.getView<ImageView>(R.id.menuIcon).setImageResource(item.iconResId)
    }
}
