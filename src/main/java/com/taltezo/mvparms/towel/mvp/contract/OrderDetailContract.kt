/*
 * Declares the order detail contract: Model pages an order's products and loads the flow entries
 * of one product of that order. View shows the refresh state and a single OrderFlow, which may be
 * null.
 */
package com.taltezo.mvparms.towel.mvp.contract

import android.content.Context
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.OrderFlow
import com.taltezo.mvparms.towel.mvp.model.entity.Product
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

interface OrderDetailContract {
    interface View : IView {
        val context: Context

        fun setRefreshing(isSwipeRefresh: Boolean)

        fun showOrderFlow(flow: OrderFlow?)
    }

    interface Model : IModel {
        /**
         * One page of the order's products after the product lastItemId (-1: the first page).
         */
        fun getProductList(lastItemId: Int, update: Boolean, userId: Int, orderId: Int): Observable<Result<MutableList<Product>>>

        /**
         * A list of OrderFlow comes back while View.showOrderFlow takes one entry or null, so one
         * has to be chosen between them.
         */
        fun requestOrderFlow(userId: Int, orderId: Int, productId: Int): Observable<Result<MutableList<OrderFlow>>>
    }
}
