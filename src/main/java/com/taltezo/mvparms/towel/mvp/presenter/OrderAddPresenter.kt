/*
 * Backs the add-order screen with two calls. requestClientList fills the injected client adapter
 * with the clients that match a name filter. submit sends the order for a chosen client, together
 * with the products and files the injected product-and-file adapter holds at that moment. Both
 * calls run the model request on an io thread, call showLoading on the main thread before it
 * starts, and deliver the Result on the main thread, bound to the view's lifecycle. Each request
 * sends the logged-in user's autoid from MyApplication, so a user must be set before either call.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.OrderAddContract
import com.taltezo.mvparms.towel.mvp.model.entity.Client
import com.taltezo.mvparms.towel.mvp.model.entity.Order
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.ui.adapter.ClientListAdapter
import com.taltezo.mvparms.towel.mvp.ui.adapter.ProductAndFileAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

/**
 * Loads the clients to pick from and submits a new order with the products and attachments of
 * the product-and-file list.
 */
class OrderAddPresenter(
    model: OrderAddContract.Model,
    rootView: OrderAddContract.View,
    private var mErrorHandler: RxErrorHandler?,
    private var mApplication: Application?,
    private var mImageLoader: ImageLoader?,
    private var mAppManager: AppManager?,
    private val clientListAdapter: ClientListAdapter,
    private val productAndFileAdapter: ProductAndFileAdapter
) : BasePresenter<OrderAddContract.Model, OrderAddContract.View>(model, rootView) {

    /**
     * Clears the injected helpers after the base presenter's teardown, so this presenter no longer
     * holds them.
     */
    override fun onDestroy() {
        super.onDestroy()
        mErrorHandler = null
        mAppManager = null
        mImageLoader = null
        mApplication = null
    }

    /**
     * The clients whose name holds the given text (all of them without one).
     */
    fun requestClientList(name: String?) {
        // The subscribeOn(io) nearest the source decides where the request runs. The later
        // subscribeOn(mainThread) only moves doOnSubscribe, so showLoading runs on the main
        // thread. A failing request is resubscribed up to three times before the error handler
        // gets it. hideLoading runs in doFinally after completion, error or disposal.
        mModel.getClientList(MyApplication.getInstance().user.autoid, name)
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle<Result<MutableList<Client>>>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<Result<MutableList<Client>>>(mErrorHandler!!) {
                override fun onNext(res: Result<MutableList<Client>>) {
                    if (res.isSuccess) {
                        // A success with null data clears the list rather than leaving the
                        // previous matches on screen.
                        clientListAdapter.setNewData(res.data ?: ArrayList())
                    } else if (!TextUtils.isEmpty(res.msg)) {
                        // A failure without a message changes nothing and shows nothing.
                        mRootView.showMessage(res.msg)
                    }
                }
            })
    }

    /**
     * Sends the order for the picked client with the new products and attachments of the list.
     */
    fun submit(client: Client, order: Order) {
        // The products and files are read from the adapter when the request is built. Unlike the
        // client query, there is no retryWhen here, so a failed submit is sent only once.
        mModel.submitOrder(
            MyApplication.getInstance().user.autoid, client.autoid, order,
            productAndFileAdapter.products, productAndFileAdapter.files
        )
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle<Result<Boolean?>>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<Result<Boolean?>>(mErrorHandler!!) {
                override fun onNext(res: Result<Boolean?>) {
                    // Only a success whose data is exactly true counts. A null or false data falls
                    // to the failure branch even when isSuccess is set.
                    if (res.isSuccess && res.data == true) {
                        // The form is reset before the success message, so the screen is ready for
                        // the next order.
                        mRootView.reset()
                        mRootView.showMessage("操作成功！")
                    } else {
                        // Falls back to the generic failure text when the server sent no message.
                        mRootView.showMessage(if (TextUtils.isEmpty(res.msg)) "操作失败！" else res.msg)
                    }
                }
            })
    }
}
