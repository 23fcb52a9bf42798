/*
 * Declares the contract between the presenter and the unallocated-plan screen. Model pages
 * NoAllocatedPlan records after lastItemId with nullable filters, loads the machine numbers of one
 * factory area, and submits an AllocationAdd. View shows the refresh state and is told when an
 * allocation succeeded.
 */
package com.taltezo.mvparms.towel.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.AllocationAdd
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.NoAllocatedPlan
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

/**
 * 未分配计划: the plans a factory has not yet put on a machine, and their allocation.
 */
interface NoAllocatedPlanContract {
    interface View : IView {
        fun getActivity(): Activity?

        fun setRefreshing(refreshing: Boolean)

        /**
         * The plan was allocated: the form closes.
         */
        fun allocationSucceeded()
    }

    interface Model : IModel {
        fun getMachineNumberList(userId: Int, factoryAreaId: Int): Observable<Result<List<KeyValue<Int, String>>>>
        /**
         * weight is an Int here, while AllocatedPlanContract.Model.getPlanList takes it as a
         * Double.
         */
        fun requestNoAllocatedPlanList(lastItemId: Int, userId: Int, craft: String?, yarn: String?, variety: String?,
                                       productInformation: String?, orderInformation: String?, productId: Int?,
                                       weight: Int?, width: Int?, height: Int?): Observable<Result<List<NoAllocatedPlan>?>>
        /**
         * Takes the same AllocationAdd as AllocatedPlanContract.Model.allocationPlan, so both
         * screens submit allocations in one shape.
         */
        fun allocationPlan(userId: Int, allocationAdd: AllocationAdd): Observable<Result<Boolean?>>
    }
}
