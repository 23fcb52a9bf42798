/*
 * Binds each stock-out order to one row of a quick-adapter list.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.StockOut

/**
 * 出库单列表adapter: one row per StockOut, inflated from recycle_stock_out_list.
 */
class StockOutListAdapter(data: MutableList<StockOut>)
    : BaseQuickAdapter<StockOut, BaseViewHolder>(R.layout.recycle_stock_out_list, data) {

    /**
     * Type and status show the name fields rather than codes. Product and quantity share one label
     * as name × num, so productName "Towel" with num 20 shows "Towel × 20".
     */
    override fun convert(helper: BaseViewHolder, item: StockOut) {
        helper.setText(R.id.stockOutNumber, item.number)
                .setText(R.id.stockOutType, item.orderTypeName)
                .setText(R.id.stockOutStatus, item.statusName)
                .setText(R.id.stockOutClient, item.clientName)
                .setText(R.id.stockOutContract, item.comPactNumber)
                .setText(R.id.stockOutProduct, "${item.productName} × ${item.num}")
                .setText(R.id.stockOutDate, item.createDate)
    }
}
