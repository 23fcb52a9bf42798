/*
 * Serves the stock screen, which has two paged lists, each with its own adapter. Stock rows page
 * by storeRowID, and stock-take sheets page by autoid. Both run through the generic page helper,
 * which decides between replacing and appending and detects the end. Transfers and approvals go
 * through submit. A success there runs the caller's callback, shows the message and calls
 * stockChanged on the view. requestFactoryAreaList fills the view's factory-area choices.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.StockContract
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.model.entity.Stock
import com.taltezo.mvparms.towel.mvp.model.entity.VerifyMessage
import com.taltezo.mvparms.towel.mvp.ui.adapter.StockListAdapter
import com.taltezo.mvparms.towel.mvp.ui.adapter.VerifyListAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

/**
 * Pages the stock of a warehouse into stockListAdapter and its stock-take sheets into
 * verifyListAdapter; submits transfers and approvals.
 */
class StockPresenter constructor(model: StockContract.Model, rootView: StockContract.View,
            private var mErrorHandler: RxErrorHandler?, private var mApplication: Application?, private var mImageLoader: ImageLoader?,
            private var mAppManager: AppManager?, private val stockListAdapter: StockListAdapter,
            private val verifyListAdapter: VerifyListAdapter
) : BasePresenter<StockContract.Model, StockContract.View>(model, rootView) {

    /**
     * Drops the injected helpers after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.mErrorHandler = null
        this.mAppManager = null
        this.mImageLoader = null
        this.mApplication = null
    }

    fun requestFactoryAreaList() {
        // No loading indicator. The request is retried up to three times and bound to the view's
        // lifecycle.
        mModel.getFactoryAreaList(MyApplication.getInstance().user.autoid)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle<Result<List<KeyValue<Int, String>>>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<List<KeyValue<Int, String>>>>(mErrorHandler!!) {
                    override fun onNext(res: Result<List<KeyValue<Int, String>>>) {
                        if (res.isSuccess) {
                            // Null data gives the view an empty list instead of null.
                            mRootView.setFactoryAreaList(res.data ?: listOf())
                        } else if (!TextUtils.isEmpty(res.msg)) {
                            mRootView.showMessage(res.msg)
                        }
                    }
                })
    }

    /**
     * 加载库存
     * @param pullToRefresh 是否刷新数据
     * @param factoryAreaId null: 全部厂区
     */
    fun requestStockList(pullToRefresh: Boolean, warehouseType: Int, factoryAreaId: Int?) {
        // Load more continues after the storeRowID of the last row; a refresh starts from -1.
        val lastItemId = if (!pullToRefresh && stockListAdapter.data.size > 0) stockListAdapter.data.last().storeRowID else -1
        // The rows are cleared before a refresh is sent, so a refresh that finds nothing leaves
        // the list empty, since page only replaces rows when data came back.
        if (pullToRefresh) stockListAdapter.setNewData(mutableListOf())
        // A null factoryAreaId is passed through to the model unchanged.
        page(mModel.getStockList(lastItemId, MyApplication.getInstance().user.autoid, warehouseType, factoryAreaId),
                pullToRefresh, stockListAdapter)
    }

    /**
     * 加载盘点单
     */
    fun requestVerifyList(pullToRefresh: Boolean, factoryAreaId: Int, warehouseType: Int) {
        // Example: if the last sheet has autoid 12, a load more sends 12. A refresh sends -1.
        val lastItemId = if (!pullToRefresh && verifyListAdapter.data.size > 0) verifyListAdapter.data.last().autoid else -1
        // Cleared up front for the same reason as the stock list.
        if (pullToRefresh) verifyListAdapter.setNewData(mutableListOf())
        page(mModel.getVerifyList(lastItemId, MyApplication.getInstance().user.autoid, factoryAreaId, warehouseType),
                pullToRefresh, verifyListAdapter)
    }

    /**
     * A page into the adapter: a refresh replaces the rows, load more appends them, and an empty
     * page ends paging.
     */
    private fun <T> page(request: Observable<Result<List<T>>>, pullToRefresh: Boolean, adapter: BaseQuickAdapter<T, *>) {
        // Local to each call and captured by both onNext and doFinally. The two lists therefore
        // never share an end-of-paging flag, and each request starts with it false.
        var noMore = false
        // The same chain is used for both lists: io request, three retries, main-thread indicators
        // and results.
        request.subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe { if (pullToRefresh) mRootView.setRefreshing(true) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // A refresh turns the pull indicator off. A load more is marked complete even
                    // when it failed.
                    if (pullToRefresh) mRootView.setRefreshing(false) else adapter.loadMoreComplete()
                    // Set only by an empty successful page in this same request.
                    if (noMore) adapter.loadMoreEnd()
                }
                .compose(RxLifecycleUtils.bindToLifecycle<Result<List<T>>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<List<T>>>(mErrorHandler!!) {
                    override fun onNext(res: Result<List<T>>) {
                        if (res.isSuccess) {
                            val data = res.data
                            // isNullOrEmpty treats null data and an empty list alike as the end of
                            // paging.
                            if (data.isNullOrEmpty()) {
                                noMore = true
                                // The no-data message is shown only for a refresh. An empty
                                // load-more page just ends paging quietly.
                                if (pullToRefresh) mRootView.showMessage("未查询到数据")
                            } else if (pullToRefresh) {
                                // The rows are copied into a mutable list, because later pages are
                                // appended to the list the adapter holds.
                                adapter.setNewData(data.toMutableList())
                            } else {
                                adapter.addData(data)
                            }
                        } else {
                            // A failed response marks the load more as failed. The message is
                            // shown only if there is one.
                            adapter.loadMoreFail()
                            if (!TextUtils.isEmpty(res.msg)) mRootView.showMessage(res.msg)
                        }
                    }
                })
    }

    /**
     * 移库：把 quantity 件从 stock 所在仓库移到目标厂区和仓库
     */
    fun submitTransfer(warehouseType: Int, stock: Stock, targetFactoryArea: Int, targetWarehouseType: Int, quantity: Int, note: String?) {
        // The quantity moves from the stock row's factory and the given warehouse type to the
        // target factory area and warehouse type. The empty callback means a success only shows
        // the message and calls stockChanged.
        submit(mModel.submitTransfer(MyApplication.getInstance().user.autoid, warehouseType, stock.factoryId, targetFactoryArea,
                targetWarehouseType, stock.productId, quantity, note)) {}
    }

    /**
     * 审核盘点单：通过后该单离开列表，库存按盘点数更新
     */
    fun agreeVerify(position: Int, verifyMessage: VerifyMessage) {
        // Only the sheet's autoid and the user's autoid are sent.
        submit(mModel.agreeVerify(MyApplication.getInstance().user.autoid, verifyMessage.autoid)) {
            // The row is removed by the caller's position, and only after the server accepts, so a
            // refused approval keeps the sheet in the list.
            verifyListAdapter.remove(position)
        }
    }

    /**
     * A single attempt with no retry, behind a blocking loader, with success handling passed in by
     * the caller.
     */
    private fun submit(request: Observable<Result<Boolean>>, succeeded: () -> Unit) {
        request.subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<Result<Boolean>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<Boolean>>(mErrorHandler!!) {
                    override fun onNext(res: Result<Boolean>) {
                        // Only data exactly true counts as success.
                        if (res.isSuccess && res.data == true) {
                            // The caller's change is applied before the message and before
                            // stockChanged, so the view learns of the change after its list is
                            // already updated.
                            succeeded()
                            mRootView.showMessage("操作成功！")
                            mRootView.stockChanged()
                        } else {
                            // Uses the generic failure text when msg is empty.
                            mRootView.showMessage(if (res.msg.isNotEmpty()) res.msg else "操作失败！")
                        }
                    }
                })
    }
}
