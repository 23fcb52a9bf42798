/*
 * Manages outbound stock orders through ProductionService. It pages them with optional filters,
 * reviews one or cancels its review, and lists express-delivery choices. Each call wraps the
 * service's Observable in just, flattens it, and retypes Result<T?> as Result<T> with this file's
 * own nonNullData. The function is duplicated from the stock model because a private top-level
 * function is visible only in its own file. mGson and mApplication are public JVM fields that
 * start null and are cleared in onDestroy.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.StockOutListContract
import com.taltezo.mvparms.towel.mvp.model.api.service.ProductionService
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.model.entity.StockOut
import io.reactivex.Observable

/**
 * Gson and Application are set after construction by StockOutListModel_MembersInjector.
 */
class StockOutListModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), StockOutListContract.Model {
    @JvmField
    var mGson: Gson? = null
    @JvmField
    var mApplication: Application? = null

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }

    /**
     * Nine arguments are forwarded in order. The seven filters, including both check times, may
     * each be null.
     */
    override fun requestStockOutList(lastItemId: Int, userId: Int, orderType: Int?, outboundOrderNumber: String?, status: Int?,
                                     orderMessage: String?, expressDelivery: String?, checkBeginTime: String?,
                                     checkEndTime: String?): Observable<Result<List<StockOut>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).getStockOutList(lastItemId, userId,
                orderType, outboundOrderNumber, status, orderMessage, expressDelivery, checkBeginTime, checkEndTime))
                .flatMap { listObservable -> listObservable.nonNullData() }
    }

    /**
     * through is an Int passed as is. The four strings are non-null here and are forwarded
     * unchanged along with the user name.
     */
    override fun review(userId: Int, userName: String, outboundOrderId: Int, expressDelivery: String, expressDeliveryNumber: String,
                        through: Int, phoneModel: String): Observable<Result<Boolean>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).reviewStockOut(userId, userName,
                outboundOrderId, expressDelivery, expressDeliveryNumber, through, phoneModel))
                .flatMap { listObservable -> listObservable.nonNullData() }
    }

    /**
     * Only the user and the outbound order id are needed.
     */
    override fun cancelReview(userId: Int, outboundOrderId: Int): Observable<Result<Boolean>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).cancelReviewStockOut(userId, outboundOrderId))
                .flatMap { listObservable -> listObservable.nonNullData() }
    }

    /**
     * Returns express-delivery choices as KeyValue<Int, String> pairs.
     */
    override fun getExpressDelivery(userId: Int): Observable<Result<List<KeyValue<Int, String>>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).getExpressDelivery(userId))
                .flatMap { listObservable -> listObservable.nonNullData() }
    }
}

/**
 * The service declares its data nullable; the presenters check data for null themselves.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Observable<Result<T?>>.nonNullData(): Observable<Result<T>> = this as Observable<Result<T>>
