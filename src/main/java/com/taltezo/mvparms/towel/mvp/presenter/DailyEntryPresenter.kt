/*
 * Drives the daily-report entry form. It fills the pickers from the company setup, loads machines,
 * operators and plans for a factory area and machine, and submits a report. Every call goes
 * through request, which subscribes on io, shows the loading dialog on the main thread and hands
 * successful data to a callback that sets one view list. The machine, operator and plan requests
 * take the area and machine ids as arguments; the presenter keeps no selection state of its own.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.DailyEntryContract
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class DailyEntryPresenter constructor(model: DailyEntryContract.Model, rootView: DailyEntryContract.View,
            private var mErrorHandler: RxErrorHandler?, private var mApplication: Application?, private var mImageLoader: ImageLoader?,
            private var mAppManager: AppManager?
) : BasePresenter<DailyEntryContract.Model, DailyEntryContract.View>(model, rootView) {

    override fun onDestroy() {
        super.onDestroy()
        this.mErrorHandler = null
        this.mAppManager = null
        this.mImageLoader = null
        this.mApplication = null
    }

    /**
     * 获取企业部署：厂区、班次、班别、是否样品
     */
    fun requestData() {
        // The setup result holds four JSON fields that are read by name; a null result sets none
        // of the lists.
        request(mModel.getDeploy(MyApplication.getInstance().user.autoid)) { deploy ->
            if (deploy != null) {
                val gson = Gson()
                // Anonymous TypeToken subclasses keep the generic list types that erasure would
                // drop, so Gson can build List<KeyValue<Int, String>> and List<String> rather than
                // untyped maps and lists.
                val keyValues = object : TypeToken<List<KeyValue<Int, String>>>() {}.type
                val strings = object : TypeToken<List<String>>() {}.type
                // Factory areas and sample options parse as id-name pairs; shifts and class types
                // parse as plain strings.
                mRootView.setFactoryAreaList(gson.fromJson(deploy.get("factoryAreaList"), keyValues))
                mRootView.setOrderOfClassesList(gson.fromJson(deploy.get("orderOfClassesList"), strings))
                mRootView.setClassTypeList(gson.fromJson(deploy.get("classTypeList"), strings))
                mRootView.setIsSampleList(gson.fromJson(deploy.get("isSampleList"), keyValues))
            }
        }
    }

    fun requestMachineNumberList(factoryAreaId: Int) {
        request(mModel.getMachineNumberList(MyApplication.getInstance().user.autoid, factoryAreaId)) {
            // A success without data clears the picker with an empty list rather than passing null
            // to the view; the operator and plan requests below do the same.
            mRootView.setMachineNumberList(it ?: listOf())
        }
    }

    fun requestOperatorList(factoryAreaId: Int) {
        request(mModel.getOperatorList(MyApplication.getInstance().user.autoid, factoryAreaId)) {
            mRootView.setOperatorList(it ?: listOf())
        }
    }

    fun requestPlanList(factoryAreaId: Int, machineId: Int) {
        request(mModel.getPlanList(MyApplication.getInstance().user.autoid, factoryAreaId, machineId)) {
            mRootView.setPlanList(it ?: listOf())
        }
    }

    /**
     * 提交日报。成功后只清空数量和坯重，其余选择留给下一条。
     */
    fun submitDaily(id: Int, factoryAreaId: Int, planId: Int, classType: String?, orderOfClasses: String?, operatorName: String?,
                    createTime: String, quantity: Double, billetWeight: Double, isSample: Int, isPlanFinish: Int, note: String) {
        // Null class type, shift and operator are sent as empty strings. The trailing 0 is the
        // retries argument, so RetryWithDelay(0, 2) passes the first error straight to the error
        // handler instead of repeating the submit.
        request(mModel.submitDaily(MyApplication.getInstance().user.autoid, id, factoryAreaId, planId, classType ?: "",
                orderOfClasses ?: "", operatorName ?: "", createTime, quantity, billetWeight, isSample, isPlanFinish, note), 0) {
            // A null data field counts as failure, like false.
            if (it == true) {
                mRootView.showMessage("操作成功！")
                mRootView.resetQuantityInput()
            } else {
                mRootView.showMessage("操作失败！")
            }
        }
    }

    /**
     * Runs a call with the loading dialog shown; a successful result hands its data to onData, a
     * failed one shows its message. A call that fails is sent again up to [retries] times; a submit,
     * which the server may have stored before the failure, is sent once.
     */
    private fun <T> request(observable: Observable<Result<T>>, retries: Int = 3, onData: (T?) -> Unit) {
        // Same chain as the other presenters' request: io for the call, the main thread for
        // showLoading and results; only the retry count varies, and its default of 3 serves every
        // lookup.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(retries, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe { mRootView.showLoading() } //显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView?.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<Result<T>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<T>>(mErrorHandler!!) {
                    override fun onNext(res: Result<T>) {
                        // A success hands onData its data even when that data is null; the callers
                        // above map null to an empty list or skip it.
                        if (res.isSuccess) {
                            onData(res.data)
                        } else if (!TextUtils.isEmpty(res.msg)) {
                            mRootView.showMessage(res.msg)
                        }
                    }
                })
    }
}
