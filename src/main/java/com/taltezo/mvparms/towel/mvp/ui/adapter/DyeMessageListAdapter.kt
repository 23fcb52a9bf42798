/*
 * Shows a list of DyeMessage dyeing records, one recycle_dye_message_entry_list row each, using
 * the draggable variant of the quick adapter. The base calls convert for every row it binds, and
 * convert passes the holder and record to bindDyeMessage, which writes the fields into the row's
 * text views. Binding is wrapped so that a failure is logged instead of being thrown out of the
 * list's binding.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.DyeMessage
import timber.log.Timber

class DyeMessageListAdapter(list: MutableList<DyeMessage>?) :
        BaseItemDraggableAdapter<DyeMessage, BaseViewHolder>(R.layout.recycle_dye_message_entry_list, list) {
    override fun convert(helper: BaseViewHolder, item: DyeMessage) {
        bindDyeMessage(helper, item)
    }

    protected fun bindDyeMessage(helper: BaseViewHolder, item: DyeMessage) {
        // The setText calls form one chain, so an exception stops it partway and the later views
        // keep whatever the reused row showed before.
        try {
            // The combined size text is "hSize*wSize/weight/shaZhi", so values 70, 140, 500 and 32
            // appear as "70*140/500/32".
            helper.setText(R.id.sendFactoryArea, item.facName)
                    .setText(R.id.dyeEnterprise, item.colorFactory)
                    .setText(R.id.dyeNumber, item.colorationNumber)
                    .setText(R.id.productNumber, item.productNumber)
                    .setText(R.id.serialNumber, item.flowNumber)
                    .setText(R.id.sizeWeightYarn, "${item.hSize}*${item.wSize}/${item.weight}/${item.shaZhi}")
                    .setText(R.id.contractNumber, item.comPactNumber)
                    .setText(R.id.productName, item.productName)
                    .setText(R.id.productType, item.productType)
                    .setText(R.id.process, item.gongYi)
                    .setText(R.id.deliveryTime, item.sendDate)
                    .setText(R.id.orderWeight, "${item.hTWeight}")
                    .setText(R.id.grossWeight, "${item.maoWeight}")
                    .setText(R.id.PIdegree, "${item.piWeight}")
                    .setText(R.id.dyeingQuantity, "${item.colorationNum}")
                    .setText(R.id.receiveQuantity, "${item.receNum}")
                    .setText(R.id.receiveTime, item.receTime)
                    .setText(R.id.printNumber, item.printNumber)
        } catch (er: Exception) {
            // Logs a fixed error message, and the stack trace is printed below it; the row is not
            // retried.
            Timber.e("嗝屁了")
            er.printStackTrace()
        }
    }
}
