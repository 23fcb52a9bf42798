/*
 * Presenter that adds no requests of its own on top of BasePresenter; it only holds the error
 * handler, application, image loader and app manager it is given until destroy.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application

import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.taltezo.mvparms.towel.mvp.contract.ProductionContract

import me.jessyan.rxerrorhandler.core.RxErrorHandler

class ProductionPresenter(model: ProductionContract.Model, rootView: ProductionContract.View, private var mErrorHandler: RxErrorHandler?, private var mApplication: Application?, private var mImageLoader: ImageLoader?, private var mAppManager: AppManager?) : BasePresenter<ProductionContract.Model, ProductionContract.View>(model, rootView) {

    /**
     * Calls the base teardown first and then drops each held reference, so a destroyed presenter
     * keeps none of them.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.mErrorHandler = null
        this.mAppManager = null
        this.mImageLoader = null
        this.mApplication = null
    }

}
