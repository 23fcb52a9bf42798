/*
 * Provides an order's details from OrderService without mapping: its products one page at a time,
 * and the flow records of one product within the order.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.OrderDetailContract
import com.taltezo.mvparms.towel.mvp.model.api.service.OrderService
import com.taltezo.mvparms.towel.mvp.model.entity.OrderFlow
import com.taltezo.mvparms.towel.mvp.model.entity.Product
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

/**
 * Gson and Application are taken in the constructor and kept as private fields until onDestroy.
 */
class OrderDetailModel(
    repositoryManager: IRepositoryManager,
    private var mGson: Gson?,
    private var mApplication: Application?
) : BaseModel(repositoryManager), OrderDetailContract.Model {

    /**
     * update only tells a refresh from the first load on this side; the server is not told.
     */
    override fun getProductList(lastItemId: Int, update: Boolean, userId: Int, orderId: Int): Observable<Result<MutableList<Product>>> =
        mRepositoryManager.obtainRetrofitService(OrderService::class.java).getProductList(lastItemId, userId, orderId)

    /**
     * All three ids are forwarded unchanged, and the result keeps the type the service declares.
     */
    override fun requestOrderFlow(userId: Int, orderId: Int, productId: Int): Observable<Result<MutableList<OrderFlow>>> =
        mRepositoryManager.obtainRetrofitService(OrderService::class.java).requestOrderFlow(userId, orderId, productId)

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }
}
