/*
 * Serves the dye-order list screen through ProductionService. It pages dye orders with optional
 * filters, fetches factory-area and dye-factory choices as KeyValue<Int, String> pairs, and
 * submits a dye order. Each call narrows the service's declared result type with an unchecked cast
 * in map, so no value is converted. Gson and Application live until onDestroy nulls them.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.DyeOrderListContract
import com.taltezo.mvparms.towel.mvp.model.api.service.ProductionService
import com.taltezo.mvparms.towel.mvp.model.entity.DyeOrder
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

@Suppress("UNCHECKED_CAST")
class DyeOrderListModel(repositoryManager: IRepositoryManager, private var mGson: Gson?, private var mApplication: Application?) :
        BaseModel(repositoryManager), DyeOrderListContract.Model {

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }

    /**
     * The service keeps no cache, so update is not sent.
     */
    override fun getDyeOrderList(lastDyeOrderId: Int, update: Boolean, userId: Int, factoryAreaId: Int?, number: String?,
                                 urgent: Int?, dyeEnterprise: String?, beginTime: String?, endTime: String?): Observable<Result<MutableList<DyeOrder>>> {
        // The six nullable filters go in parameter order after the paging id and user. A null
        // filter is passed on as null, not dropped here.
        return mRepositoryManager.obtainRetrofitService(ProductionService::class.java)
                .getDyeOrderList(lastDyeOrderId, userId, factoryAreaId, number, urgent, dyeEnterprise, beginTime, endTime)
                .map { it as Result<MutableList<DyeOrder>> }
    }

    override fun getFactoryAreaList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>> {
        return mRepositoryManager.obtainRetrofitService(ProductionService::class.java).getFactoryAreaList(userId)
                .map { it as Result<MutableList<KeyValue<Int, String>>> }
    }

    /**
     * Same shape as getFactoryAreaList, but it uses a different service call.
     */
    override fun getDyeFactoryList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>> {
        return mRepositoryManager.obtainRetrofitService(ProductionService::class.java).getDyeFactoryList(userId)
                .map { it as Result<MutableList<KeyValue<Int, String>>> }
    }

    /**
     * The same DyeOrder instance is handed on without any check.
     */
    override fun submitDyeOrder(userId: Int, dyeOrder: DyeOrder): Observable<Result<Boolean>> {
        return mRepositoryManager.obtainRetrofitService(ProductionService::class.java).submitDyeOrder(userId, dyeOrder)
                .map { it as Result<Boolean> }
    }
}
