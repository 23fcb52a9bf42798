/*
 * Binds each inventory-check record to one row of a quick-adapter list.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.VerifyMessage

/**
 * 盘点单列表adapter: one row per VerifyMessage, inflated from recycle_verify_list.
 */
class VerifyListAdapter(data: MutableList<VerifyMessage>)
    : BaseQuickAdapter<VerifyMessage, BaseViewHolder>(R.layout.recycle_verify_list, data) {

    /**
     * The book and counted quantities go through string templates because setText with a bare Int
     * would be read as a string resource id.
     */
    override fun convert(helper: BaseViewHolder, item: VerifyMessage) {
        helper.setText(R.id.verifyProductName, item.productName)
                .setText(R.id.verifyProductNumber, item.productNumber)
                .setText(R.id.verifyBookNum, "${item.bookNum}")
                .setText(R.id.verifyCheckNum, "${item.checkNum}")
                .setText(R.id.verifyEmpName, item.empName)
                .setText(R.id.verifyCreateDate, item.createDate)
    }
}
