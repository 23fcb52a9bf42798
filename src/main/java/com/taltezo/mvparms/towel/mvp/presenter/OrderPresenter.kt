/*
 * Holds the order screen's model and view plus four framework helpers and adds no requests of its
 * own. onDestroy runs BasePresenter's teardown first, then drops its references to the error
 * handler, app manager, image loader and application.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.taltezo.mvparms.towel.mvp.contract.OrderContract
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class OrderPresenter(
    model: OrderContract.Model,
    rootView: OrderContract.View,
    private var mErrorHandler: RxErrorHandler?,
    private var mApplication: Application?,
    private var mImageLoader: ImageLoader?,
    private var mAppManager: AppManager?
) : BasePresenter<OrderContract.Model, OrderContract.View>(model, rootView) {
    override fun onDestroy() {
        super.onDestroy()
        mErrorHandler = null
        mAppManager = null
        mImageLoader = null
        mApplication = null
    }
}
