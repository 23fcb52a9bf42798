package com.taltezo.mvparms.towel.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.Stock

/**
 * 库存列表adapter
 */
class StockListAdapter(data: MutableList<Stock>) : BaseQuickAdapter<Stock, BaseViewHolder>(R.layout.recycle_stock_entry_list, data) {
    override fun convert(helper: BaseViewHolder, item: Stock) {
        helper.setText(R.id.stockFactoryArea, item.factoryName)
            .setText(R.id.stockProductNumber, item.productNumber)
            .setText(R.id.stockProductName, item.productName)
            .setText(R.id.stockProductMessage, "${item.productType ?: ""} ${item.gongYi ?: ""} ${item.color ?: ""}")
            .setText(R.id.stockSizeWeightYarn, "${item.hSize}*${item.wSize}/${item.weight}/${item.shaZhi ?: ""}")
            .setText(R.id.stockQuantity, "${item.num}")
    }
}
