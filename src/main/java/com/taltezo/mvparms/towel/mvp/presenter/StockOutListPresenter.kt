/*
 * Loads pages of outbound stock orders into an injected adapter and sends review, cancel-review
 * and courier-list requests. Every request follows one pattern: the model call carries the current
 * user's autoid, network work runs on the IO scheduler with retries, the view's progress UI is
 * toggled on the main thread, the stream is bound to the view's lifecycle, and an
 * ErrorHandleSubscriber handles the Result. The adapter is the shared state: its last row drives
 * paging, and successful reviews remove rows from it by position.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import android.os.Build

import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.StockOutListContract
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.model.entity.StockOut
import com.taltezo.mvparms.towel.mvp.ui.adapter.StockOutListAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class StockOutListPresenter(model: StockOutListContract.Model, rootView: StockOutListContract.View) : BasePresenter<StockOutListContract.Model, StockOutListContract.View>(model, rootView) {


    /**
     * All of these are field-injected after construction, so reading any of them before injection
     * throws UninitializedPropertyAccessException.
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
     * The presenter both reads this adapter for paging and changes its rows directly.
     */
    @Inject
    lateinit var mAdapter: StockOutListAdapter

    /**
     * Set in onNext and read later in doFinally, which runs after onNext, to tell the adapter that
     * no further pages exist.
     */
    private var NO_MORE = false

    fun requestStockOutList(
            pullToRefresh: Boolean,
            orderType: Int?,
            outboundOrderNumber: String?,
            status: Int?,
            orderMessage: String?,
            expressDelivery: String?,
            checkBeginTime: String?,
            checkEndTime: String?
    ) {
        // Load more continues after the last loaded item; -1 starts from the beginning
        val autoid = if (!pullToRefresh) {
            // Example: if the last loaded row has autoid 57, the next page is requested with 57.
            if (mAdapter.data.size > 0)
                mAdapter.data.last().autoid
            else
                -1;
        } else -1

        // The user autoid is read from the global MyApplication instance without a null check, so
        // its user must be set before this is called.
        mModel.requestStockOutList(
                autoid,
                MyApplication.getInstance().user.autoid,
                orderType,
                outboundOrderNumber,
                status,
                orderMessage,
                expressDelivery,
                checkBeginTime,
                checkEndTime
        )
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe {
                    // retryWhen sits upstream of this doOnSubscribe, so a retry resubscribes only
                    // the request and the spinner is switched on once. The later
                    // subscribeOn(mainThread) makes this block run on the main thread.
                    if (pullToRefresh) mRootView.setRefreshing(true)
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs after completion, after an error, or on disposal by the
                    // lifecycle binding, so the refresh indicator or the load-more state is reset
                    // in each of those cases.
                    if (pullToRefresh)mRootView.setRefreshing(false) else {
                        mAdapter.loadMoreComplete()
                    }
                    // The end-of-list mark is applied after loadMoreComplete has already been
                    // called for this request.
                    if (NO_MORE) {
                        mAdapter.loadMoreEnd()
                    }
                }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<List<StockOut>>>(mErrorHandler) {
                    override fun onNext(res: Result<List<StockOut>>) {
                        // Reset on every response, so only a response that is empty or null ends
                        // the list.
                        NO_MORE = false
                        // Transport errors never reach this point; they go to mErrorHandler
                        // instead.
                        if (res.isSuccess()) {
                            val data = res.data
                            // On a refresh, an empty result empties the list.
                            if (data.isNullOrEmpty()) {
                                // An empty or null page means the end of the list, both on a
                                // refresh and on load more.
                                NO_MORE = true
                                if (pullToRefresh) mAdapter.setNewData(mutableListOf())
                                // Empty server messages are not shown.
                                if (res.msg.isNotEmpty())mRootView.showMessage(res.msg)
                                return
                            }
                            if (pullToRefresh) {
                                // A refresh replaces all rows, while load more appends the page,
                                // whose last autoid feeds the next request.
                                mAdapter.setNewData(data)
                            } else mAdapter.addData(data)
                        } else {
                            // A server-reported failure marks the load-more attempt as failed and
                            // shows the server's message if it has one.
                            mAdapter.loadMoreFail()
                            if (res.msg.isNotEmpty())mRootView.showMessage(res.msg)
                        }
                    }
                })
    }

    /**
     * Sends one review decision with the user's id and name and a device label built as a leading
     * space, then Build.BRAND, " : ", and Build.MODEL. position is the adapter row removed on
     * success, and it is used as given when the response arrives.
     */
    fun review(position: Int, outboundOrderId: Int, expressDelivery: String, expressDeliveryNumber: String, through: Int) {
        mModel.review(
                MyApplication.getInstance().user.autoid,
                MyApplication.getInstance().user.userName,
                outboundOrderId,
                expressDelivery,
                expressDeliveryNumber,
                through,
                " ${Build.BRAND} : ${Build.MODEL}"
        )
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe {
                    // hideLoading in doFinally pairs with this on success, error or disposal.
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mRootView.hideLoading()
                }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<Boolean>>(mErrorHandler) {
                    override fun onNext(res: Result<Boolean>) {
                        // Only a successful Result whose data is exactly true counts. False or
                        // null data falls through to showing res.msg.
                        if (res.isSuccess() && res.data == true) {
                            mAdapter.remove(position)
                            mRootView.showMessage("操作成功！")
                        } else {
                            mRootView.showMessage(res.msg)
                        }
                    }
                })
    }

    /**
     * Same flow as review. It undoes the review for one order and removes the row at position on
     * success.
     */
    fun cancelReview(position: Int, outboundOrderId: Int) {
        mModel.cancelReview(MyApplication.getInstance().user.autoid, outboundOrderId)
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
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<Boolean>>(mErrorHandler) {
                    override fun onNext(res: Result<Boolean>) {
                        if (res.isSuccess() && res.data == true) {
                            mAdapter.remove(position)
                            mRootView.showMessage("操作成功！")
                        } else {
                            mRootView.showMessage(res.msg)
                        }
                    }
                })
    }

    /**
     * Fetches courier options as Int/String pairs and passes them to callback on the main thread.
     */
    fun requestExpressDelivery(callback: (List<KeyValue<Int, String>>) -> Unit) {
        mModel.getExpressDelivery(MyApplication.getInstance().user.autoid)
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
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<List<KeyValue<Int, String>>>>(mErrorHandler) {
                    override fun onNext(res: Result<List<KeyValue<Int, String>>>) {
                        if (res.isSuccess() ) {
                            // When a successful Result has null data, callback is not called and
                            // no message is shown.
                            res.data?.let { callback(it) }
                        } else {
                            mRootView.showMessage(res.msg)
                        }
                    }
                })
    }

}
