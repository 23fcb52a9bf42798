/*
 * Shows quick-entry items in a list. Every row inflates recycle_quick_entry_list and is bound
 * through a QuickEntryHolder, whatever its view type.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import android.view.View
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.QuickEntryItem
import com.taltezo.mvparms.towel.mvp.ui.holder.QuickEntryHolder

/**
 * 用途:快速入口adapter
 */
class QuickEntryAdapter(infos: List<QuickEntryItem>) :
    DefaultAdapter<QuickEntryItem>(infos) {

    override fun getHolder(v: View, viewType: Int): BaseHolder<QuickEntryItem> {
        return QuickEntryHolder(v)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.recycle_quick_entry_list
    }
}
