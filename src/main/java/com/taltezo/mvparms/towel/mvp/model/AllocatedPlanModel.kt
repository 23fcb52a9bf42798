/*
 * Implements AllocatedPlanContract.Model by turning each call into a ProductionService request
 * obtained from the repository manager. Each method wraps the service's Observable in
 * Observable.just and flattens it with flatMap, so the returned stream emits the service's Result
 * unchanged. mGson and mApplication are public fields that onDestroy clears; no method here reads
 * them.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.AllocatedPlanContract
import com.taltezo.mvparms.towel.mvp.model.api.service.ProductionService
import com.taltezo.mvparms.towel.mvp.model.entity.AllocationAdd
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Plan
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

/**
 * repositoryManager is handed to BaseModel, which provides the mRepositoryManager used for every
 * service lookup below.
 */
class AllocatedPlanModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), AllocatedPlanContract.Model {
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
        // The service is looked up and the request Observable is built right away, before anyone
        // subscribes; flatMap subscribes to that inner Observable when the returned stream is
        // subscribed.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).getDeploy(userId))
                .flatMap { listObservable -> listObservable }
    }

    override fun getMachineNumberList(userId: Int, factoryAreaId: Int): Observable<Result<List<KeyValue<Int, String>>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).getMachineNumberList(userId, factoryAreaId))
                .flatMap { listObservable -> listObservable }
    }

    override fun getPlanList(lastItemId: Int, userId: Int, factoryAreaId: Int?, machineId: Int?, productInformation: String?,
                             weight: Double?, craft: String?, yarn: String?, color: String?, height: Int?, width: Int?): Observable<Result<List<Plan>?>> {
        // Arguments go positionally in the contract's order, so the service's parameters must keep
        // that same order.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java)
                .getPlanList(lastItemId, userId, factoryAreaId, machineId, productInformation, weight, craft, yarn, color, height, width))
                .flatMap { listObservable -> listObservable }
    }

    override fun allocationPlan(userId: Int, allocationAdd: AllocationAdd): Observable<Result<Boolean?>> {
        // The single inner Observable's items, errors and completion pass through flatMap
        // unchanged, as in the methods above.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).allocationPlan(userId, allocationAdd))
                .flatMap { listObservable -> listObservable }
    }
}
