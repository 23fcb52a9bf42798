/*
 * Pages a user's orders from OrderService. lastItemId and userId are passed through unchanged, and
 * the result is only cast, never mapped.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.OrderListContract
import com.taltezo.mvparms.towel.mvp.model.api.service.OrderService
import com.taltezo.mvparms.towel.mvp.model.entity.Order
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

class OrderListModel(
    repositoryManager: IRepositoryManager,
    private var mGson: Gson?,
    private var mApplication: Application?
) : BaseModel(repositoryManager), OrderListContract.Model {

    /**
     * The cast is unchecked: Observable and Result generics are erased at runtime, so it cannot
     * fail here and inspects no element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getOrderList(lastItemId: Int, userId: Int): Observable<Result<MutableList<Order>>> =
        // The service declares a nullable read-only list; the presenter adds pages to a mutable one.
        mRepositoryManager.obtainRetrofitService(OrderService::class.java)
            .getOrderList(lastItemId, userId) as Observable<Result<MutableList<Order>>>

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }
}
