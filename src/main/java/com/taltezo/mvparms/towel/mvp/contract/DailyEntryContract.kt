/*
 * Declares the daily production entry form's contract. Model fetches a deploy JsonObject per user,
 * machine numbers and operators per factory area, and plans per factory area and machine, and
 * submits one daily. View receives the option lists and can reset the whole form or only the
 * quantity input, so plans can only be asked for once both an area and a machine are chosen.
 */
package com.taltezo.mvparms.towel.mvp.contract

import android.content.Context
import com.google.gson.JsonObject
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Plan
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

interface DailyEntryContract {
    interface View : IView {
        val context: Context
        fun setFactoryAreaList(list: List<KeyValue<Int, String>>)
        fun setOrderOfClassesList(list: List<String>)
        fun setClassTypeList(list: List<String>)
        fun setMachineNumberList(list: List<KeyValue<Int, String>>)
        fun setOperatorList(list: List<String>)
        fun setIsSampleList(list: List<KeyValue<Int, String>>)
        fun setPlanList(list: List<Plan>)
        fun reset()
        fun resetQuantityInput()
    }

    interface Model : IModel {
        fun getDeploy(userId: Int): Observable<Result<JsonObject?>>
        fun getMachineNumberList(userId: Int, factoryAreaId: Int): Observable<Result<List<KeyValue<Int, String>>>>
        /**
         * The operator list inside Result may itself be null.
         */
        fun getOperatorList(userId: Int, factoryAreaId: Int): Observable<Result<List<String>?>>
        fun getPlanList(userId: Int, factoryAreaId: Int, machineId: Int): Observable<Result<List<Plan>?>>
        /**
         * Every parameter is non-null, note included, so the caller must have a value for each
         * before submitting.
         */
        fun submitDaily(userId: Int, id: Int, factoryAreaId: Int, planId: Int, classType: String, orderOfClasses: String,
                        operatorName: String, createTime: String, quantity: Double, billetWeight: Double,
                        isSample: Int, isPlanFinish: Int, note: String): Observable<Result<Boolean?>>
    }
}
