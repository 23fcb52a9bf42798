/*
 * Binds each contract product to one row of a quick-adapter list and makes the whole row
 * clickable.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.Product

/**
 * 合同产品列表adapter：点一行产品查看其流程
 */
class ProductListAdapter(data: MutableList<Product>) : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.recycle_product_entry_list, data) {
    /**
     * The color cell shows productType and the weight cell shows rulerInchWeightYarnCount. Because
     * the row root is registered as a child-click target, taps reach the adapter's child-click
     * listener.
     */
    override fun convert(helper: BaseViewHolder, item: Product) {
        helper.setText(R.id.number, item.productNumber)
            .setText(R.id.name, item.productName)
            .setText(R.id.color, item.productType)
            .setText(R.id.technical, item.gongYi)
            .setText(R.id.weight, item.rulerInchWeightYarnCount)
            .addOnClickListener(R.id.productItemView)
    }
}
