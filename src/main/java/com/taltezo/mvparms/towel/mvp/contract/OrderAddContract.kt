/*
 * Declares the order entry contract: Model searches clients by an optional name and submits an
 * order for one clientId. The order goes with its list of products and list of files. View exposes
 * its Activity and resets the form after a stored order.
 */
package com.taltezo.mvparms.towel.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.Client
import com.taltezo.mvparms.towel.mvp.model.entity.Order
import com.taltezo.mvparms.towel.mvp.model.entity.Product
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable
import java.io.File

interface OrderAddContract {
    interface View : IView {
        fun getActivity(): Activity

        /**
         * The order was stored: the form starts over.
         */
        fun reset()
    }

    interface Model : IModel {
        fun getClientList(userId: Int, name: String?): Observable<Result<MutableList<Client>>>

        fun submitOrder(userId: Int, clientId: Int, order: Order, products: List<Product>, files: List<File>): Observable<Result<Boolean?>>
    }
}
