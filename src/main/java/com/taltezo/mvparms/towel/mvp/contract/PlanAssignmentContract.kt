/*
 * Declares the plan assignment contract. Model loads a deploy JsonObject and the PlanAssignment
 * list, whose filters travel in one JsonObject. It submits either a designation to a factory area
 * or an external association with type, price and finish time. View receives the factory-area,
 * external-factory and OEM-type option lists, the refresh state and submitSucceeded.
 */
package com.taltezo.mvparms.towel.mvp.contract

import android.content.Context
import com.google.gson.JsonObject
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.PlanAssignment
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

/**
 * 计划分配: contract products given to an own factory (指定加工企业) or sent out (外发加工).
 */
interface PlanAssignmentContract {
    interface View : IView {
        val context: Context

        fun setRefreshing(refreshing: Boolean)

        fun setFactoryArea(list: List<KeyValue<Int, String>>)
        fun setExternalFactory(list: List<KeyValue<Int, String>>)
        fun setOemType(list: List<KeyValue<Int, String>>)

        /**
         * The designation or the outsourcing was stored: its form closes.
         */
        fun submitSucceeded()
    }

    interface Model : IModel {
        fun getDeploy(userId: Int): Observable<Result<JsonObject?>>
        /**
         * The filter keys are untyped, so the presenter and the service must agree on them.
         */
        fun requestPlanAssignmentList(userId: Int, data: JsonObject): Observable<Result<List<PlanAssignment>?>>
        fun designate(userId: Int, userName: String, planId: Int, factoryAreaId: Int, number: Int, note: String): Observable<Result<Boolean?>>
        fun externalAssociation(userId: Int, userName: String, planId: Int, factoryAreaId: Int, number: Int,
                                typeId: Int, price: Double, finishTime: String, note: String): Observable<Result<Boolean?>>
    }
}
