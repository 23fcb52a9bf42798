/*
 * Lists clients and highlights at most one selected row.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.Client

/**
 * 客户列表adapter：点选一个客户，选中的一行高亮
 */
class ClientListAdapter(data: MutableList<Client>) : BaseQuickAdapter<Client, BaseViewHolder>(R.layout.recycle_client_entry_list, data) {
    /**
     * Setting the selection redraws the whole list, so the old row loses its highlight and the new
     * one gains it; null clears the highlight.
     */
    var selected: Client? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Clears the selection when the new data is null or no longer contains it, so a client that
     * has left the list does not stay selected.
     */
    override fun setNewData(data: MutableList<Client>?) {
        if (data == null || !data.contains(selected)) selected = null
        super.setNewData(data)
    }

    /**
     * The comparison is by reference, so only the very object stored in selected gets the
     * highlight colour.
     */
    override fun convert(helper: BaseViewHolder, item: Client) {
        helper.setText(R.id.clientName, item.name)
            .setText(R.id.clientLinkman, item.linkman)
            .setBackgroundRes(R.id.clientItemView, if (item === selected) R.color.orders_selected else android.R.color.transparent)
    }
}
