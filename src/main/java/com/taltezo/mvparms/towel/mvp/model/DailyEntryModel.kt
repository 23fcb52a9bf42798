/*
 * Implements DailyEntryContract.Model on top of ProductionService, which is fetched from the
 * repository manager on each call. Each method builds the service request, wraps it in
 * Observable.just and flattens it with flatMap, so callers get the service's Result stream as is.
 * The Gson and Application given to the constructor are kept in private fields declared at the
 * bottom and cleared in onDestroy; nothing here reads them.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.DailyEntryContract
import com.taltezo.mvparms.towel.mvp.model.api.service.ProductionService
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Plan
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

/**
 * There is a secondary constructor and no primary one, so BaseModel is initialised through the
 * explicit super call.
 */
class DailyEntryModel : BaseModel, DailyEntryContract.Model {
    /**
     * Assigning the fields works although they are declared later, because property initialisers
     * run right after super and before this body, so the nulls do not overwrite the arguments.
     */
    constructor(repositoryManager: IRepositoryManager, gson: Gson?, application: Application?): super(repositoryManager) {
        mGson = gson
        mApplication = application
    }

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }

    override fun getDeploy(userId: Int): Observable<Result<JsonObject?>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).getDeploy(userId))
                .flatMap { listObservable -> listObservable }
    }

    override fun getMachineNumberList(userId: Int, factoryAreaId: Int): Observable<Result<List<KeyValue<Int, String>>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).getMachineNumberList(userId, factoryAreaId))
                .flatMap { listObservable -> listObservable }
    }

    override fun getOperatorList(userId: Int, factoryAreaId: Int): Observable<Result<List<String>?>> {
        // The service's getOperatorList takes a third argument, passed here as null, so operators
        // are asked for with only user and factory area.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).getOperatorList(userId, factoryAreaId, null))
                .flatMap { listObservable -> listObservable }
    }

    override fun getPlanList(userId: Int, factoryAreaId: Int, machineId: Int): Observable<Result<List<Plan>?>> {
        // Named arguments pick userId, factoryAreaId and machineId from the service's getPlanList,
        // which AllocatedPlanModel calls with more parameters; the rest take that method's
        // defaults.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).getPlanList(userId = userId, factoryAreaId = factoryAreaId, machineId = machineId))
                .flatMap { listObservable -> listObservable }
    }

    override fun submitDaily(userId: Int, id: Int, factoryAreaId: Int, planId: Int, classType: String, orderOfClasses: String,
                             operatorName: String, createTime: String, quantity: Double, billetWeight: Double,
                             isSample: Int, isPlanFinish: Int, note: String): Observable<Result<Boolean?>> {
        // Arguments are matched by position, so swapping two of the same type, such as the Doubles
        // quantity and billetWeight, would still compile but send wrong values.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).submitDaily(userId, id, factoryAreaId,
                planId, classType, orderOfClasses, operatorName, createTime, quantity, billetWeight, isSample, isPlanFinish, note))
                .flatMap { listObservable -> listObservable }
    }

    /**
     * The Gson and Application fields are set only by the constructor and nulled by onDestroy.
     */
    private var mGson: Gson? = null
    private var mApplication: Application? = null
}
