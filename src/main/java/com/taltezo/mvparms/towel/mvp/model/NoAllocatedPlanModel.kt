/*
 * Handles production plans that are not yet allocated, all through ProductionService. It lists
 * machine numbers for a factory area, pages unallocated plans with optional product filters, and
 * submits an allocation. Each method wraps the service's Observable in just and flattens it, so
 * callers see exactly the service's emissions. mGson and mApplication are public JVM fields that
 * start null, are assigned from outside if at all, and are reset in onDestroy.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.NoAllocatedPlanContract
import com.taltezo.mvparms.towel.mvp.model.api.service.ProductionService
import com.taltezo.mvparms.towel.mvp.model.entity.AllocationAdd
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.NoAllocatedPlan
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

class NoAllocatedPlanModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), NoAllocatedPlanContract.Model {
    @JvmField
    var mGson: Gson? = null
    @JvmField
    var mApplication: Application? = null

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }

    override fun getMachineNumberList(userId: Int, factoryAreaId: Int): Observable<Result<List<KeyValue<Int, String>>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).getMachineNumberList(userId, factoryAreaId))
                .flatMap { listObservable -> listObservable }
    }

    override fun requestNoAllocatedPlanList(lastItemId: Int, userId: Int, craft: String?, yarn: String?, variety: String?,
                                            productInformation: String?, orderInformation: String?, productId: Int?,
                                            weight: Int?, width: Int?, height: Int?): Observable<Result<List<NoAllocatedPlan>?>> {
        // All eleven arguments are forwarded in order. The nine after lastItemId and userId are
        // filters that may each be null.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java)
                .requestNoAllocatedPlanList(lastItemId, userId, craft, yarn, variety, productInformation, orderInformation, productId, weight, width, height))
                .flatMap { listObservable -> listObservable }
    }

    override fun allocationPlan(userId: Int, allocationAdd: AllocationAdd): Observable<Result<Boolean?>> {
        // The AllocationAdd body goes on unchanged. The Boolean in the Result is nullable, so
        // callers must handle a missing value.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).allocationPlan(userId, allocationAdd))
                .flatMap { listObservable -> listObservable }
    }
}
