/*
 * Declares the order list contract: Model pages a user's orders by the last shown order id. View
 * shows the refresh state and exposes its Activity.
 */
package com.taltezo.mvparms.towel.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.Order
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

interface OrderListContract {
    interface View : IView {
        fun getActivity(): Activity

        fun setRefreshing(refreshing: Boolean)
    }

    interface Model : IModel {
        /**
         * One page of orders after the order lastItemId (-1: the first page).
         */
        fun getOrderList(lastItemId: Int, userId: Int): Observable<Result<MutableList<Order>>>
    }
}
