/*
 * Activity-scoped presenter that gets its model, view and helper services through an injected
 * constructor and keeps them in fields. The model and view go to the base presenter, and the other
 * services stay here until onDestroy clears the nullable ones.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.taltezo.mvparms.towel.mvp.contract.BusinessContract
import com.taltezo.mvparms.towel.mvp.ui.adapter.MenuAdapter

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@ActivityScope
class BusinessPresenter : BasePresenter<BusinessContract.Model, BusinessContract.View> {

    private var errorHandler: RxErrorHandler? = null
    private var application: Application? = null
    private var imageLoader: ImageLoader? = null
    private var appManager: AppManager? = null
    private val menuAdapter: MenuAdapter

    /**
     * The injector calls this constructor. The adapter is stored in a read-only field, so
     * onDestroy never clears it.
     */
    @Inject
    constructor(model:BusinessContract.Model,rootView:BusinessContract.View,errorHandler:RxErrorHandler?,  application:Application?,  imageLoader:ImageLoader?,  appManager:AppManager?,  mAdapter:MenuAdapter):super(model,rootView){
        this.errorHandler = errorHandler
        this.application = application
        this.imageLoader = imageLoader
        this.appManager = appManager
        this.menuAdapter = mAdapter
    }

    override fun onDestroy() {
        // Base teardown runs first, while these fields are still set.
        super.onDestroy()
        errorHandler=null
        appManager=null
        imageLoader=null
        application=null
    }
}
