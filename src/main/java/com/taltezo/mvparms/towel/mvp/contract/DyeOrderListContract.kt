/*
 * Declares the dye order list contract. Model pages DyeOrder records after lastDyeOrderId with
 * nullable filters for factory area, number, urgency, dye enterprise and a time range, loads the
 * factory-area and dye-factory lists, and submits a DyeOrder. View gets those lists, the urgency
 * options, the refresh state and submitSucceeded.
 */
package com.taltezo.mvparms.towel.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.DyeOrder
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

interface DyeOrderListContract {
    interface View : IView {
        fun getActivity(): Activity
        fun setRefreshing(refreshing: Boolean)
        fun setFactoryAreaList(list: MutableList<KeyValue<Int, String>>)
        /**
         * No Model call supplies the urgency options, and they come as a read-only List, unlike
         * the two factory lists.
         */
        fun setUrgentOptions(list: List<KeyValue<Int, String>>)
        fun setDyeFactoryList(list: MutableList<KeyValue<Int, String>>)
        fun submitSucceeded()
    }

    interface Model : IModel {
        fun getDyeOrderList(lastDyeOrderId: Int, update: Boolean, userId: Int, factoryAreaId: Int?, number: String?,
                            urgent: Int?, dyeEnterprise: String?, beginTime: String?, endTime: String?): Observable<Result<MutableList<DyeOrder>>>

        fun getFactoryAreaList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>
        fun getDyeFactoryList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>
        fun submitDyeOrder(userId: Int, dyeOrder: DyeOrder): Observable<Result<Boolean>>
    }
}
