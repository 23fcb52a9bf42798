/*
 * Binds each unallocated plan to one row of a quick-adapter list, joining several fields into
 * combined labels.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.NoAllocatedPlan

/**
 * 未分配计划列表: one row per NoAllocatedPlan, inflated from recycle_no_allocated_plan_list.
 */
class NoAllocatedPlanListAdapter(data: List<NoAllocatedPlan>) : BaseQuickAdapter<NoAllocatedPlan, BaseViewHolder>(R.layout.recycle_no_allocated_plan_list, data) {

    /**
     * Null craft, yarn or type parts print as empty, so gongYi "A", shaZhi null and proType "B"
     * give "A//B". The number goes through a template because a bare Int would be read as a string
     * resource id.
     */
    override fun convert(helper: BaseViewHolder, item: NoAllocatedPlan) {
        helper.setText(R.id.contractNumber, item.comPactNumber)
                .setText(R.id.productName, item.productName)
                .setText(R.id.productNumber, item.productNumber)
                .setText(R.id.factoryName, item.factoryName)
                .setText(R.id.craftYarn, "${item.gongYi ?: ""}/${item.shaZhi ?: ""}/${item.proType ?: ""}")
                .setText(R.id.sizeWeight, "${item.hSize}*${item.wSize}/${item.weight}")
                .setText(R.id.planWeight, "${item.number}")
    }
}
