/*
 * Changes the signed-in user's password through the model, showing the loading dialog during the
 * single call, and clears its collaborators on destroy.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.MeContract
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class MePresenter(
    model: MeContract.Model,
    rootView: MeContract.View,
    private var mErrorHandler: RxErrorHandler?,
    private var mApplication: Application?,
    private var mImageLoader: ImageLoader?,
    private var mAppManager: AppManager?
) : BasePresenter<MeContract.Model, MeContract.View>(model, rootView) {

    fun changePassword(oldPassword: String, newPassword: String) {
        // The request has no retry, and errors go to the error handler.
        mModel.changePassword(MyApplication.getInstance().user.autoid, oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<Result<Boolean>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<Boolean>>(mErrorHandler!!) {
                    override fun onNext(res: Result<Boolean>) {
                        // Success needs the flag and data true, and its text comes from resources,
                        // so mApplication must still be set. Otherwise the server's message is
                        // shown as it is, even when empty.
                        mRootView.showMessage(if (res.isSuccess && res.data == true) mApplication!!.getString(R.string.changePasswordSucceeded) else res.msg)
                    }
                })
    }

    /**
     * changePassword needs mErrorHandler and mApplication, so it must not run after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        mErrorHandler = null
        mAppManager = null
        mImageLoader = null
        mApplication = null
    }
}
