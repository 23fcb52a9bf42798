/*
 * Binds each Plan to one row of a quick-adapter list and joins several plan fields into combined
 * labels.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.Plan

/**
 * 已分配计划列表: one row per Plan, inflated from recycle_allocated_plan_list.
 */
class AllocatedPlanListAdapter(data: List<Plan>) : BaseQuickAdapter<Plan, BaseViewHolder>(R.layout.recycle_allocated_plan_list, data) {

    /**
     * Null name parts become empty strings, so a plan with no factory name still shows a leading
     * space before the machine. Numbers go through string templates because setText with a bare
     * Int would be read as a string resource id. For example, hSize 70, wSize 140 and weight 500
     * give "70*140/500".
     */
    override fun convert(helper: BaseViewHolder, item: Plan) {
        helper.setText(R.id.productName, item.productName)
                .setText(R.id.productNumber, item.productNumber)
                .setText(R.id.machineName, "${item.factoryName ?: ""} ${item.machineName ?: ""}")
                .setText(R.id.craftYarn, "${item.gongYi ?: ""}/${item.shaZhi ?: ""}/${item.color ?: ""}")
                .setText(R.id.sizeWeight, "${item.hSize}*${item.wSize}/${item.weight}")
                .setText(R.id.planWeight, "${item.number}")
                .setText(R.id.planDate, item.planDate)
    }
}
