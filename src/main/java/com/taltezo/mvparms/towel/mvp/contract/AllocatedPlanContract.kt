/*
 * Declares the two interfaces a presenter sits between for the allocated-plan screen. Model
 * returns RxJava Observables of Result-wrapped data, each fetched per userId. View receives the
 * outcomes, such as the option lists for factory area, machine number, craft and yarn, and the
 * pull-to-refresh state. Machine numbers are asked for with a factoryAreaId, so an area has to be
 * chosen before setMachineNumberList can be fed.
 */
package com.taltezo.mvparms.towel.mvp.contract

import android.app.Activity
import android.content.Context
import com.google.gson.JsonObject
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.AllocationAdd
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Plan
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

/**
 * 已分配计划: the allocated plans with their drop-down filters and the allocation edit form.
 */
interface AllocatedPlanContract {
    interface View : IView {
        val fragmentContext: Context?

        fun getActivity(): Activity?

        fun setPullToRefreshing(pullToRefresh: Boolean)

        fun setFactoryArea(list: MutableList<KeyValue<Int, String>>)
        fun setMachineNumberList(list: MutableList<KeyValue<Int, String>>)
        fun setCraftList(list: MutableList<KeyValue<Int, String>>)
        fun setYarnStickList(list: MutableList<KeyValue<Int, String>>)
    }

    interface Model : IModel {
        fun getDeploy(userId: Int): Observable<Result<JsonObject?>>
        fun getMachineNumberList(userId: Int, factoryAreaId: Int): Observable<Result<List<KeyValue<Int, String>>>>
        /**
         * lastItemId selects the page, and every nullable filter may be passed as null; weight is
         * a Double here.
         */
        fun getPlanList(lastItemId: Int, userId: Int, factoryAreaId: Int?, machineId: Int?, productInformation: String?,
                        weight: Double?, craft: String?, yarn: String?, color: String?, height: Int?, width: Int?): Observable<Result<List<Plan>?>>
        fun allocationPlan(userId: Int, allocationAdd: AllocationAdd): Observable<Result<Boolean?>>
    }
}
