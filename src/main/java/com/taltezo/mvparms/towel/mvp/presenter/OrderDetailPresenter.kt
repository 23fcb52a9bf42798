/*
 * Loads a paged product list into a ProductListAdapter and fetches one order's flow, updating the
 * view with each. Paging keeps a cursor, lastProductId. A pull-to-refresh resets it to -1, and
 * each non-empty page moves it to that page's last autoid. onNext records an empty page in
 * NO_MORE, and doFinally, which runs after onNext, then ends load-more. Both requests retry on
 * failure, run on the io thread, deliver on the main thread and stop with the view's lifecycle.
 * Neither request may be made after onDestroy, which nulls mErrorHandler.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.OrderDetailContract
import com.taltezo.mvparms.towel.mvp.model.entity.OrderFlow
import com.taltezo.mvparms.towel.mvp.model.entity.Product
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.ui.adapter.ProductListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class OrderDetailPresenter(
    model: OrderDetailContract.Model,
    rootView: OrderDetailContract.View,
    private var mErrorHandler: RxErrorHandler?,
    private var mApplication: Application?,
    private var mImageLoader: ImageLoader?,
    private var mAppManager: AppManager?,
    private val mAdapter: ProductListAdapter
) :
    BasePresenter<OrderDetailContract.Model, OrderDetailContract.View>(
        model,
        rootView
    ) {
    override fun onDestroy() {
        super.onDestroy()
        mErrorHandler = null
        mAppManager = null
        mImageLoader = null
        mApplication = null
    }

    /**
     * Shared by both requests: every onNext clears it first, so an order-flow response also clears
     * an end-of-list mark left by a product page.
     */
    private var NO_MORE: Boolean = false
    /**
     * Flips to false on the first pull-to-refresh and is never set back.
     */
    private var isFirst = true
    /**
     * -1 is sent for the first page. After a non-empty page it holds the autoid of that page's
     * last product.
     */
    private var lastProductId = -1
    //请求产品
    fun requestProducts(pullToRefresh: Boolean, productId: Int) {
        if (pullToRefresh) {
            lastProductId = -1
        }
        // the very first refresh is not sent as a pull-to-refresh request
        val refresh = if (pullToRefresh && isFirst) {
            isFirst = false
            false
        } else {
            pullToRefresh
        }
        // Example: refresh, refresh, then load-more sends (-1, false), then (-1, true), then (last
        // autoid of the second page, false).
        mModel.getProductList(lastProductId, refresh, MyApplication.getInstance().getUser().autoid, productId)
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe {
                if (pullToRefresh) {
                    mRootView.setRefreshing(true)
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally also runs after an error or disposal. Only onNext changes NO_MORE, so
                // after an error it keeps its previous value.
                if (pullToRefresh) {
                    mRootView.setRefreshing(false)
                } else {
                    mAdapter.loadMoreComplete()
                }
                if (NO_MORE) {
                    mAdapter.loadMoreEnd(true)
                }
            }
            .compose(RxLifecycleUtils.bindToLifecycle<Result<MutableList<Product>>>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<Result<MutableList<Product>>>(mErrorHandler!!) {
                override fun onNext(res: Result<MutableList<Product>>) {
                    NO_MORE = false
                    if (res.isSuccess) {
                        // An empty or null page marks the end; after a refresh the list is empty too.
                        if (res.data.isNullOrEmpty()) {
                            NO_MORE = true
                            if (pullToRefresh) mAdapter.setNewData(mutableListOf())
                        } else {
                            if (pullToRefresh) {
                                mAdapter.setNewData(res.data)
                            } else {
                                mAdapter.addData(res.data)
                            }
                            // The cursor moves only on a non-empty page, so an empty load-more
                            // leaves it at the previous autoid.
                            lastProductId = res.data.last().autoid
                        }
                    } else {
                        // A failed result marks load-more as failed even on a pull-to-refresh. The
                        // server message is shown only when it is not empty.
                        mAdapter.loadMoreFail()
                        if (!TextUtils.isEmpty(res.msg)) {
                            mRootView.showMessage(res.msg)
                        }
                    }
                }
            })
    }

    fun requestOrderFlow(orderId: Int, productId: Int) {
        mModel.requestOrderFlow(MyApplication.getInstance().getUser().autoid, orderId, productId)
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe {
                mRootView.showLoading()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mRootView.hideLoading()
            }
            .compose(RxLifecycleUtils.bindToLifecycle<Result<MutableList<OrderFlow>>>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<Result<MutableList<OrderFlow>>>(mErrorHandler!!) {
                override fun onNext(res: Result<MutableList<OrderFlow>>) {
                    NO_MORE = false
                    if (res.isSuccess) {
                        // An empty list shows no flow, as a null one does.
                        if (!res.data.isNullOrEmpty()) {
                            // Only the first entry of the returned list reaches the view.
                            mRootView.showOrderFlow(res.data.first())
                        } else {
                            if (!res.msg.isEmpty()) {
                                mRootView.showMessage(res.msg)
                            }
                        }
                    } else {
                        if (!res.msg.isEmpty()) {
                            mRootView.showMessage(res.msg)
                        }
                    }
                }
            })
    }
}
