/*
 * Binds each dye order to one row of a quick-adapter list.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.DyeOrder

/**
 * 染色单
 */
class DyeOrderListAdapter(list: MutableList<DyeOrder>?) :
        BaseQuickAdapter<DyeOrder, BaseViewHolder>(R.layout.recycle_dye_order_list, list) {
    /**
     * Only jiaJi equal to exactly 1 shows 是; every other value, including 0, shows 否.
     */
    override fun convert(helper: BaseViewHolder, item: DyeOrder) {
        helper.setText(R.id.dyeNumber, item.number)
                .setText(R.id.sendFactoryArea, item.facName)
                .setText(R.id.dyeEnterprise, item.colorFactory)
                .setText(R.id.urgent, if (item.jiaJi == 1) "是" else "否")
                .setText(R.id.deliveryTime, item.sendDate)
    }
}
