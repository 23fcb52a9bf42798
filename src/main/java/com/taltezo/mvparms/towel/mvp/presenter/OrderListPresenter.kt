/*
 * Pages the logged-in user's orders into the injected OrderListAdapter. A refresh asks from -1 and
 * replaces the rows. A load more asks after the autoid of the last row and appends. NO_MORE is set
 * by each response and read in doFinally, which tells the adapter when paging has ended. The Rx
 * chain has the same shape as the other presenters: io for the request, main thread for the
 * indicators and results, and lifecycle binding to the view.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.OrderListContract
import com.taltezo.mvparms.towel.mvp.model.entity.Order
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.ui.adapter.OrderListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

/**
 * Pages the orders into the injected adapter.
 */
class OrderListPresenter(
    model: OrderListContract.Model,
    rootView: OrderListContract.View,
    private var mErrorHandler: RxErrorHandler?,
    private var mApplication: Application?,
    private var mImageLoader: ImageLoader?,
    private var mAppManager: AppManager?,
    private val mAdapter: OrderListAdapter
) : BasePresenter<OrderListContract.Model, OrderListContract.View>(model, rootView) {

    // set when a page came back empty, so the adapter stops loading more
    private var NO_MORE = false

    /**
     * Drops the injected helpers after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mErrorHandler = null
        mAppManager = null
        mImageLoader = null
        mApplication = null
    }

    /**
     * 加载合同
     * @param pullToRefresh 是否刷新数据
     */
    fun requestOrderList(pullToRefresh: Boolean) {
        // Loading more continues after the autoid of the last order shown; a refresh starts at -1.
        val lastItemId = if (!pullToRefresh && mAdapter.data.size > 0) mAdapter.data.last().autoid else -1
        // Example: if the last order shown has autoid 42, a load more sends 42 as lastItemId,
        // while a refresh always sends -1. The user autoid is read here, so a user must be logged
        // in.
        mModel.getOrderList(lastItemId, MyApplication.getInstance().user.autoid)
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe { if (pullToRefresh) mRootView.setRefreshing(true) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // A refresh turns the pull indicator off. A load more is always marked complete,
                // whatever the response was.
                if (pullToRefresh) mRootView.setRefreshing(false) else mAdapter.loadMoreComplete()
                // doFinally runs after onNext, so this reads the flag that this response set. When
                // the request errors, onNext does not run and the flag keeps its earlier value.
                if (NO_MORE) mAdapter.loadMoreEnd()
            }
            .compose(RxLifecycleUtils.bindToLifecycle<Result<MutableList<Order>>>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<Result<MutableList<Order>>>(mErrorHandler!!) {
                override fun onNext(res: Result<MutableList<Order>>) {
                    // Reset on every response, so a later non-empty page lets paging continue.
                    NO_MORE = false
                    if (res.isSuccess) {
                        val orders: MutableList<Order>? = res.data
                        if (orders != null && orders.isNotEmpty()) {
                            // A refresh replaces the adapter's rows and a load more appends after
                            // them.
                            if (pullToRefresh) mAdapter.setNewData(orders) else mAdapter.addData(orders)
                        } else {
                            // An empty page ends paging; after a refresh the list is empty too.
                            NO_MORE = true
                            if (pullToRefresh) {
                                mAdapter.setNewData(ArrayList())
                                mRootView.showMessage("未查询到数据")
                            }
                        }
                    } else {
                        // A failed response marks the load more as failed in the adapter, and the
                        // message is shown only if there is one.
                        mAdapter.loadMoreFail()
                        if (!TextUtils.isEmpty(res.msg)) {
                            mRootView.showMessage(res.msg)
                        }
                    }
                }
            })
    }
}
