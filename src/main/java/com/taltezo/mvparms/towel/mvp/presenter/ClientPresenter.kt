/*
 * Loads and submits client data for the client screen, pulling lists from the model on the io
 * scheduler and handing results to the view on the main thread. Each request shows loading when
 * subscribed and hides it however the stream ends, is disposed with the view's lifecycle, and
 * sends errors to the shared RxErrorHandler. The id of the current user is read at call time and
 * passed to every model request.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.ClientContract
import com.taltezo.mvparms.towel.mvp.model.entity.Client
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import java.util.ArrayList
import javax.inject.Inject

class ClientPresenter @Inject constructor(model: ClientContract.Model, rootView: ClientContract.View) :
    BasePresenter<ClientContract.Model, ClientContract.View>(model, rootView) {
    /**
     * Injected after construction, so as a lateinit it throws if read before injection has run.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * Loads client types, sources, provinces and industries one after another,
     * handing each list to the view as soon as it arrives.
     */
    fun requestBasicData() {
        // The four requests run strictly one after another; each flatMap starts only after the
        // previous list has reached the view.
        val autoid = MyApplication.getInstance().getUser().autoid
        // Each observeOn(io) before a flatMap makes the next request start off the main thread,
        // while each doOnNext runs on the main thread.
        mModel.getClientTypeList(autoid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { res -> mRootView.setClientTypeList(res.data ?: ArrayList()) }
            .observeOn(Schedulers.io())
            .flatMap { mModel.getClientSourceList(autoid) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { res ->
                mRootView.setClientSourceList(res.data ?: ArrayList())
            }.observeOn(Schedulers.io())
            .flatMap { mModel.getAreaList(autoid, null) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { res ->
                mRootView.setAreaList(res.data ?: ArrayList())
            }.observeOn(Schedulers.io())
            .flatMap { mModel.getClientIndustryList(autoid) }
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView.hideLoading() }
            .compose<Result<List<KeyValue<Int, String>>>>(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<Result<List<KeyValue<Int, String>>>>(
                mErrorHandler
            ) {
                // Only the last request, the industry list, reaches here, and a null list becomes
                // an empty one.
                override fun onNext(res: Result<List<KeyValue<Int, String>>>) {
                    mRootView.setIndustryList(res.data ?: ArrayList())
                }
            })
    }

    /**
     * Without a province the provinces are loaded, otherwise the cities of that province.
     */
    fun getAreaList(province: String? = null) {
        // Because the retry sits on this one request, a failure is retried up to 3 times, 2
        // seconds apart, before the error handler sees it.
        val autoid = MyApplication.getInstance().getUser().autoid
        mModel.getAreaList(autoid, province)
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView.hideLoading() }
            .compose<Result<List<String>>>(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<Result<List<String>>>(mErrorHandler) {
                override fun onNext(res: Result<List<String>>) {
                    // The same model call serves both levels, so the presence of the province
                    // argument alone decides which view setter gets the list.
                    if (province == null) {
                        mRootView.setAreaList(res.data ?: ArrayList())
                    } else {
                        mRootView.setCityList(res.data ?: ArrayList())
                    }
                }
            })
    }

    /**
     * Unlike the loads, this chain has no retryWhen, so a failed submit is reported once and not
     * sent again.
     */
    fun submit(client: Client) {
        val autoid = MyApplication.getInstance().getUser().autoid
        mModel.submit(autoid, client)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView.hideLoading() }
            .compose<Result<Boolean?>>(RxLifecycleUtils.bindToLifecycle<Result<Boolean?>>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<Result<Boolean?>>(
                mErrorHandler
            ) {
                override fun onNext(res: Result<Boolean?>) {
                    // Only an explicit true counts as success; false or null shows the message
                    // returned with the result instead.
                    if (res.data == true) {
                        mRootView.showMessage("操作成功！")
                    } else mRootView.showMessage(res.msg)
                }
            })
    }
}
