/*
 * Sends the current user's feedback through the model and reports the result on the view. The
 * constructor passes the model and view to BasePresenter and keeps four framework helpers, which
 * onDestroy sets to null. submitFeedback dereferences mErrorHandler with !!, so it must only be
 * called before onDestroy. Each submit shows loading when it starts and hides it when the stream
 * ends. The stream is bound to the view's lifecycle.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.MainContract
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class MainPresenter(
    model: MainContract.Model,
    rootView: MainContract.View,
    private var mErrorHandler: RxErrorHandler?,
    private var mApplication: Application?,
    private var mImageLoader: ImageLoader?,
    private var mAppManager: AppManager?
) : BasePresenter<MainContract.Model, MainContract.View>(model, rootView) {
    override fun onDestroy() {
        super.onDestroy()
        mErrorHandler = null
        mAppManager = null
        mImageLoader = null
        mApplication = null
    }

    fun submitFeedback(feedback: String) {
        val myApplication = MyApplication.getInstance()
        // The user id comes from the application-wide current user. The request runs on the io
        // thread because the subscribeOn nearest the source wins. The later
        // subscribeOn(mainThread) makes doOnSubscribe call showLoading on the main thread.
        mModel.submitFeedback(myApplication.getUser().autoid, feedback)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mRootView.hideLoading()
                }
                .compose(RxLifecycleUtils.bindToLifecycle<Result<Boolean>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<Boolean>>(mErrorHandler!!) {
                    override fun onNext(res: Result<Boolean>) {
                        // Only a success flag together with data exactly true counts as accepted.
                        // A false or null data, or a failed result, shows the retry message.
                        if (res.isSuccess && res.data == true) {
                            mRootView.showMessage("感谢您的反馈！")
                        } else {
                            mRootView.showMessage("反馈失败！请稍后重试！")
                        }
                    }
                })
    }
}
