/*
 * Drives a dye-order list screen: it pages orders from the model into the injected adapter, loads
 * the factory-area and dye-factory choices plus fixed urgency options for the filters, and submits
 * an order. Each request subscribes on the io scheduler, shows progress on the main thread, is
 * bound to the view's lifecycle and routes errors through the RxErrorHandler. Paging reads the
 * adapter itself: the last row's autoid is the cursor for the next page. The NO_MORE flag, written
 * in onNext, tells doFinally whether to end load-more. Every onNext handler clears NO_MORE first,
 * and onDestroy nulls the error handler, so requests must start before destroy.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.DyeOrderListContract
import com.taltezo.mvparms.towel.mvp.model.entity.DyeOrder
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeOrderListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import java.util.Arrays

/**
 * The model and view reach BasePresenter as mModel and mRootView; the adapter is both the list's
 * display and the source of the paging cursor, so loading more relies on its last row being the
 * last one fetched.
 */
class DyeOrderListPresenter constructor(model: DyeOrderListContract.Model, rootView: DyeOrderListContract.View,
            private var mErrorHandler: RxErrorHandler?, private var mApplication: Application?, private var mImageLoader: ImageLoader?
            , private var mAppManager: AppManager?, private val mAdapter: DyeOrderListAdapter
) : BasePresenter<DyeOrderListContract.Model, DyeOrderListContract.View>(model, rootView) {
    // 是否已没有更多数据
    private var NO_MORE: Boolean = false;


    override fun onDestroy() {
        super.onDestroy()
        // After these are nulled, the mErrorHandler!! in any later request throws a
        // NullPointerException.
        this.mErrorHandler = null
        this.mAppManager = null
        this.mImageLoader = null
        this.mApplication = null
    }

    /**
     * 加载订单
     * @param pullToRefresh 是否刷新数据
     */
    fun requestDyeOrderList(pullToRefresh: Boolean, factoryAreaId: Int?,
                            number: String?, urgent: Int?, dyeEnterprise: String?,
                            beginTime: String?, endTime: String?) {
        // A refresh, or an empty adapter, sends -1; otherwise the last row's autoid is sent, e.g.
        // rows ending with autoid 57 send 57 as the page number.
        val pageNumber = if (!pullToRefresh && mAdapter.data.size > 0) mAdapter.data.last().autoid else -1
        mModel.getDyeOrderList(pageNumber, false, MyApplication.getInstance().user.autoid,
                factoryAreaId, number, urgent, dyeEnterprise, beginTime, endTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe { disposable -> if (pullToRefresh) mRootView.setRefreshing(true) } //显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    if (pullToRefresh)
                        mRootView.setRefreshing(false)
                    else
                        mAdapter.loadMoreComplete()
                            // This check is a separate statement after the if/else, so it also
                            // runs on refresh; it calls loadMoreEnd when the last onNext found no
                            // rows.
                            if (NO_MORE)
                                mAdapter.loadMoreEnd()
                }
                .compose(RxLifecycleUtils.bindToLifecycle<Result<MutableList<DyeOrder>>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<MutableList<DyeOrder>>>(mErrorHandler!!) {
                    override fun onNext(res: Result<MutableList<DyeOrder>>) {
                        // Reset on each response; a failed response leaves it false, so load-more
                        // stays open after loadMoreFail.
                        NO_MORE = false;
                        if (res.isSuccess) {
                            val dyeOrders: MutableList<DyeOrder>? = res.data
                            if (dyeOrders != null && dyeOrders.size > 0) {
                                if (pullToRefresh)
                                    mAdapter.setNewData(dyeOrders)
                                else
                                    mAdapter.addData(dyeOrders)
                            } else {
                                // Success with null or empty data means there are no more rows.
                                NO_MORE = true
                                if (pullToRefresh) {
                                    // On refresh the empty result replaces the old rows, so
                                    // earlier results do not linger under a filter that now
                                    // matches nothing.
                                    mAdapter.setNewData(dyeOrders)
                                    mRootView.showMessage("未查询到数据")
                                }
                            }
                        } else {
                            // Runs for refresh failures too; the server's msg is shown only when
                            // it is non-empty.
                            mAdapter.loadMoreFail()
                            if (!TextUtils.isEmpty(res.msg)) {
                                mRootView.showMessage(res.msg)
                            }
                        }
                    }
                })
    }

    fun getFactoryAreaList() {
        mModel.getFactoryAreaList(MyApplication.getInstance().user.autoid)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe { disposable -> mRootView.showLoading() } //显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<Result<MutableList<KeyValue<Int, String>>>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<MutableList<KeyValue<Int, String>>>>(mErrorHandler!!) {
                    override fun onNext(res: Result<MutableList<KeyValue<Int, String>>>) {
                        NO_MORE = false;
                        if (res.isSuccess) {
                            var factoryAreas: MutableList<KeyValue<Int, String>>? = res.data
                            if (factoryAreas != null) {
                                // A key-0 entry with a null label is put first; a null list
                                // becomes just that entry, so the view always gets at least one
                                // option.
                                factoryAreas.add(0, KeyValue<Int, String>(0, null))
                            } else {
                                factoryAreas = mutableListOf(KeyValue<Int, String>(0, null))
                            }
                            mRootView.setFactoryAreaList(factoryAreas)

                            // Fixed urgency choices: key 100 for 全部 (all), 0 for 否 (no), 1 for 是
                            // (yes); they are set only when the area request succeeds.
                            val urgentOptions = Arrays.asList<KeyValue<Int, String>>(KeyValue<Int, String>(100, "全部"),
                                    KeyValue<Int, String>(0, "否"), KeyValue<Int, String>(1, "是"))
                            mRootView.setUrgentOptions(urgentOptions)
                        }
                    }
                })
    }

    fun getDyeFactoryList() {
        mModel.getDyeFactoryList(MyApplication.getInstance().user.autoid)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe { disposable -> mRootView.showLoading() } //显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<Result<MutableList<KeyValue<Int, String>>>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<MutableList<KeyValue<Int, String>>>>(mErrorHandler!!) {
                    override fun onNext(res: Result<MutableList<KeyValue<Int, String>>>) {
                        NO_MORE = false;
                        if (res.isSuccess) {
                            var dyeFactories: MutableList<KeyValue<Int, String>>? = res.data
                            if (dyeFactories != null) {
                                // The same leading key-0 placeholder as the factory-area list; a
                                // null list becomes just that entry.
                                dyeFactories.add(0, KeyValue<Int, String>(0, null))
                            } else {
                                dyeFactories = mutableListOf(KeyValue<Int, String>(0, null))
                            }
                            mRootView.setDyeFactoryList(dyeFactories)
                        }
                    }
                })
    }

    fun submitDyeOrder(dyeOrder: DyeOrder) {
        // There is no retryWhen here, so a failed submit is reported once through the error
        // handler rather than sent again.
        mModel.submitDyeOrder(MyApplication.getInstance().user.autoid, dyeOrder)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() } //显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<Result<Boolean>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<Boolean>>(mErrorHandler!!) {
                    override fun onNext(res: Result<Boolean>) {
                        NO_MORE = false;
                        if (res.isSuccess) {
                            // submitSucceeded fires for any successful response; data decides the
                            // message, and null data counts as failure. A non-success response
                            // shows nothing.
                            mRootView.submitSucceeded()
                            if (res.data == true) {
                                mRootView.showMessage("操作成功！")
                            } else {
                                mRootView.showMessage("操作失败！")
                            }
                        }
                    }
                })
    }

}
