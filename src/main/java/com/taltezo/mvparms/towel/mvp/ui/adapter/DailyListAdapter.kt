/*
 * Shows a list of Daily production records, one recycle_daily_entry_list row each. The adapter
 * base calls convert for every row it binds, and convert passes the row holder and its record to
 * bindDaily, which writes the record's fields into the row's text views.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.Daily

class DailyListAdapter(data: MutableList<Daily>)
    : BaseQuickAdapter<Daily, BaseViewHolder>(R.layout.recycle_daily_entry_list, data) {

    override fun convert(helper: BaseViewHolder, item: Daily) {
        bindDaily(helper, item)
    }


    /**
     * Every text view is set on each bind because holders are reused, so a skipped field would
     * show the previous record's value. Numeric fields are interpolated into strings before being
     * set, and size combines two fields: hSize 70 and wSize 140 show as "70*140". Interpolating a
     * null value shows the text "null".
     */
    protected fun bindDaily(helper: BaseViewHolder, item: Daily) {
        helper.setText(R.id.factoryNamedaily, item.factoryName)
                .setText(R.id.date, item.createDateValue)
                .setText(R.id.serialNumber, item.flowNumber)
                .setText(R.id.machineNamedaily, item.machineName)
                .setText(R.id.workerName, item.workerName)
                .setText(R.id.shiftName, item.banCi)
                .setText(R.id.classTeam, item.banBie)
                .setText(R.id.contractNumber, item.comPactNumber)
                .setText(R.id.productNumber, item.proNumber)
                .setText(R.id.productName, item.productName)
                .setText(R.id.yarnStick, item.shaZhi)
                .setText(R.id.processdaily, item.gongYi)
                .setText(R.id.weightdaily, "${item.weight}")
                .setText(R.id.productType, item.productType)
                .setText(R.id.sizeWeightYarn, "${item.hSize}*${item.wSize}")
                .setText(R.id.productionClasses, "${item.enterNum}")
                .setText(R.id.PIdegree, "${item.piWeight}")
    }

}
