/*
 * Drives plan assignment through ProductionService. It loads a JsonObject from getDeploy, queries
 * plans with a JsonObject of criteria, and submits an assignment through either designate or
 * externalAssociation. Every method wraps the service's Observable in just and flattens it, which
 * leaves the emissions unchanged. mGson and mApplication are public JVM fields that start null and
 * are reset in onDestroy.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.PlanAssignmentContract
import com.taltezo.mvparms.towel.mvp.model.api.service.ProductionService
import com.taltezo.mvparms.towel.mvp.model.entity.PlanAssignment
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

class PlanAssignmentModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), PlanAssignmentContract.Model {
    @JvmField
    var mGson: Gson? = null
    @JvmField
    var mApplication: Application? = null

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }

    override fun getDeploy(userId: Int): Observable<Result<JsonObject?>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).getDeploy(userId))
                .flatMap { listObservable -> listObservable }
    }

    /**
     * data is sent as a single JsonObject, so its keys are not checked here. The list inside the
     * Result may be null.
     */
    override fun requestPlanAssignmentList(userId: Int, data: JsonObject): Observable<Result<List<PlanAssignment>?>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).requestPlanAssignmentList(userId, data))
                .flatMap { listObservable -> listObservable }
    }

    override fun designate(userId: Int, userName: String, planId: Int, factoryAreaId: Int, number: Int, note: String): Observable<Result<Boolean?>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java)
                .designate(userId, userName, planId, factoryAreaId, number, note))
                .flatMap { listObservable -> listObservable }
    }

    /**
     * Unlike designate, this call also sends typeId, a Double price and finishTime as a String.
     * All nine values go in parameter order.
     */
    override fun externalAssociation(userId: Int, userName: String, planId: Int, factoryAreaId: Int, number: Int,
                                     typeId: Int, price: Double, finishTime: String, note: String): Observable<Result<Boolean?>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java)
                .externalAssociation(userId, userName, planId, factoryAreaId, number, typeId, price, finishTime, note))
                .flatMap { listObservable -> listObservable }
    }
}
