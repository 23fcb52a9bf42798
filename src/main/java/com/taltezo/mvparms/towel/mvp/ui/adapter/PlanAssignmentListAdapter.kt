/*
 * Binds each plan assignment to a row and registers its two action buttons as child-click targets.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.PlanAssignment

/**
 * 计划分配列表: one row per PlanAssignment, with its 指定加工企业 and 外发加工 buttons.
 */
class PlanAssignmentListAdapter(data: MutableList<PlanAssignment>) : BaseQuickAdapter<PlanAssignment, BaseViewHolder>(R.layout.recycle_plan_assignment_list, data) {

    /**
     * addOnClickListener only marks the designate and external views. What each one does comes
     * from the child-click listener that the host sets on this adapter, which receives the clicked
     * view and the position.
     */
    override fun convert(helper: BaseViewHolder, item: PlanAssignment) {
        helper.setText(R.id.contractNumber, item.comPactNumber)
                .setText(R.id.productName, item.productName)
                .setText(R.id.productNumber, item.productNumber)
                .setText(R.id.craftYarn, "${item.gongYi ?: ""}/${item.shaZhi ?: ""}")
                .setText(R.id.planWeight, "${item.number}")
                .setText(R.id.surplusNumber, "${item.surplusNumber}")
                .addOnClickListener(R.id.designate)
                .addOnClickListener(R.id.external)
    }
}
