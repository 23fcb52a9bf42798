/*
 * Shows orders in a list and marks rows with flags drawn by a FlagItemDecoration.
 * onCreateViewHolder looks at the RecyclerView's first item decoration and keeps it when it is a
 * FlagItemDecoration. convertItem then fills the order's text fields and, once that decoration is
 * known, records or clears two flags for the row's layout position.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.Order
import com.taltezo.mvparms.towel.mvp.model.enums.OrderClassify
import com.taltezo.mvparms.towel.mvp.ui.decoration.FlagItemDecoration

/**
 * 合同列表adapter
 */

class OrderListAdapter(data: List<Order>) : BaseQuickAdapter<Order, BaseViewHolder>(R.layout.recycle_order_entry_list, data) {

    /**
     * Set only in onCreateViewHolder; stays uninitialized if the first decoration is of another
     * type or none is attached.
     */
    lateinit var flagItemDecoration: FlagItemDecoration


    override fun convert(holder: BaseViewHolder, item: Order) {
        convertItem(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Only index 0 is checked, so the flag decoration has to be the first one added to the
        // RecyclerView.
        if (recyclerView.itemDecorationCount > 0) {
            val itemDecorationAt = recyclerView.getItemDecorationAt(0)
            if (itemDecorationAt is FlagItemDecoration) {
                flagItemDecoration = itemDecorationAt
            }
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    protected fun convertItem(helper: BaseViewHolder, item: Order) {
        helper.setText(R.id.orderName, item.comPactName)
                .setText(R.id.salesman, item.people)
                .setText(R.id.orderTotalQuantity, item.number)
                .setText(R.id.orderClassify, OrderClassify.getName(item.type))
                .setText(R.id.signingDate, item.createTime)
        // Guards against accessing the lateinit property before it is set, which would throw.
        if (this::flagItemDecoration.isInitialized) {
            // Flags are keyed by layout position, so each bind both puts and removes them;
            // otherwise a recycled position would keep the previous order's flag.
            if (item.isOK == -1) {
                flagItemDecoration.putOrderStateFlagType(helper.layoutPosition, FlagItemDecoration.FlagType.SKETCH)
            } else {
                flagItemDecoration.removeOrderStateFlagType(helper.layoutPosition)
            }
            // A true valierState puts the UNAUDITED flag; false clears it.
            if (item.valierState) {
                flagItemDecoration.putAuditedFlagType(helper.layoutPosition, FlagItemDecoration.FlagType.UNAUDITED)
            } else {
                flagItemDecoration.removeAuditedFlagType(helper.layoutPosition)
            }
        }
    }

}
