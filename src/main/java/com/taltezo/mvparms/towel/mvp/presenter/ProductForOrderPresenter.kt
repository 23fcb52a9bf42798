/*
 * Loads the filter choice lists and a paged stock list for the order screen, pushing results to
 * the view and to the injected StockListAdapter. requestBasisParameters runs eleven list requests
 * one after another in a fixed flatMap chain, handing each successful list to its view setter with
 * a key-0 entry put in front. requestStockList takes its paging cursor from the adapter's last
 * row, then either replaces or appends the adapter data. NO_MORE is written in that request's
 * onNext and read in its doFinally. Both requests use mErrorHandler!!, so neither may start after
 * onDestroy has cleared it.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.ProductForOrderContract
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.model.entity.Stock
import com.taltezo.mvparms.towel.mvp.ui.adapter.StockListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import javax.inject.Inject

@ActivityScope
class ProductForOrderPresenter @Inject constructor(
    model: ProductForOrderContract.Model,
    rootView: ProductForOrderContract.View,
    var mErrorHandler: RxErrorHandler?,
    var mApplication: Application?,
    var mImageLoader: ImageLoader?,
    var mAppManager: AppManager?,
    var stockListAdapter: StockListAdapter
) : BasePresenter<ProductForOrderContract.Model, ProductForOrderContract.View>(model, rootView) {

    // set when a stock page came back empty, so the adapter stops loading more
    private var NO_MORE = false
    /**
     * Clears the four nullable dependencies after base cleanup; any later request would throw a
     * NullPointerException at mErrorHandler!! when subscribing.
     */
    override fun onDestroy() {
        super.onDestroy()
        mErrorHandler = null
        mAppManager = null
        mImageLoader = null
        mApplication = null
    }


    /**
     * Loads every filter list in turn; each list gets an empty first entry (key 0).
     */
    fun requestBasisParameters() {

        // Read once, so every request in the chain uses the same user id.
        val autoId = MyApplication.getInstance().user.autoid

        // Order is style, yarn count, crafts, variety, deviation, edge seam, logo, factory area,
        // size, bale, then jacquard. A Result with isSuccess false only skips that setter and
        // still moves on to the next request; only a thrown error stops the chain.
        mModel.getStyleList(autoId)
            .flatMap { listResult:Result<MutableList<KeyValue<Int, String>>>->
                if (listResult.isSuccess) {
                    // The returned list is changed in place. For example, [(3,"A")] becomes
                    // [(0,null),(3,"A")], and null data becomes [(0,null)].
                    mRootView.setStyleData(listResult.data?.apply {
                        add(
                            0,
                            KeyValue(0, null)
                        )
                    } ?: arrayListOf(KeyValue(0, null)))
                }
                // The value returned from each flatMap lambda is the next request, so it starts
                // only after the previous list has been handled.
                mModel.getYarnCountList(autoId)
            }
            .flatMap { listResult:Result<MutableList<KeyValue<Int, String>>> ->
                if (listResult.isSuccess) {
                    mRootView.setYarnCountData(listResult.data?.apply {
                        add(
                            0,
                            KeyValue(0, null)
                        )
                    } ?: arrayListOf(KeyValue(0, null)))
                }
                mModel.getCraftsList(autoId)
            }
            .flatMap { listResult ->
                if (listResult.isSuccess) {
                    mRootView.setCraftsData(listResult.data?.apply {
                        add(
                            0,
                            KeyValue(0, null)
                        )
                    } ?: arrayListOf(KeyValue(0, null)))
                }
                mModel.getVarietyList(autoId)
            }
            .flatMap { listResult ->
                if (listResult.isSuccess) {
                    mRootView.setVarietyData(listResult.data?.apply {
                        add(
                            0,
                            KeyValue(0, null)
                        )
                    } ?: arrayListOf(KeyValue(0, null)))
                }
                mModel.getDeviationList(autoId)
            }
            .flatMap { listResult ->
                if (listResult.isSuccess) {
                    mRootView.setDeviationData(listResult.data?.apply {
                        add(
                            0,
                            KeyValue(0, null)
                        )
                    } ?: arrayListOf(KeyValue(0, null)))
                }
                mModel.getEdgeSeamList(autoId)
            }
            .flatMap { listResult ->
                if (listResult.isSuccess) {
                    mRootView.setEdgeSeamData(listResult.data?.apply {
                        add(
                            0,
                            KeyValue(0, null)
                        )
                    } ?: arrayListOf(KeyValue(0, null)))
                }
                mModel.getLogoList(autoId)
            }
            .flatMap { listResult ->

                if (listResult.isSuccess) {
                    mRootView.setLogoData(listResult.data?.apply { add(0, KeyValue(0, null)) }
                        ?: arrayListOf(KeyValue(0, null)))
                }
                mModel.getFactoryAreaList(autoId)
            }
            .flatMap { listResult ->
                if (listResult.isSuccess) {
                    mRootView.setFactoryAreaData(listResult.data?.apply {
                        add(
                            0,
                            KeyValue(0, null)
                        )
                    } ?: arrayListOf(KeyValue(0, null)))
                }
                mModel.getSizeList(autoId)
            }
            .flatMap { listResult ->
                if (listResult.isSuccess) {
                    mRootView.setSizeData(listResult.data?.apply {
                        add(
                            0,
                            KeyValue(0, null)
                        )
                    } ?: arrayListOf(KeyValue(0, null)))
                }
                mModel.getBaleList(autoId)
            }
            .flatMap { listResult ->
                if (listResult.isSuccess) {
                    mRootView.setBaleData(listResult.data?.apply {
                        add(
                            0,
                            KeyValue(0, null)
                        )
                    } ?: arrayListOf(KeyValue(0, null)))
                }
                mModel.getJacquardList(autoId)

            }
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe {
                // The subscribeOn(mainThread) below is what puts this call on the main thread.
                mRootView.showLoading()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs on completion, on error, or when the lifecycle binding disposes the chain,
                // so the loading indicator is always hidden.
                mRootView.hideLoading()

            }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<Result<MutableList<KeyValue<Int, String>>>>(mErrorHandler!!) {
                override fun onNext(res: Result<MutableList<KeyValue<Int, String>>>) {
                    res.apply {
                        if (isSuccess) {
                            // Last link of the chain. Unlike the other lists, null data here gives
                            // an empty list with no key-0 entry.
                            mRootView.setJacquardData(data?.apply {
                                add(
                                    0,
                                    KeyValue(0, null)
                                )
                            } ?: arrayListOf())
                        }
                    }
                }
            })
    }

    /**
     * A null filter is passed to the model as it is. pullToRefresh true reloads from the start and
     * replaces the adapter data; false appends the next page.
     */
    fun requestStockList(
        pullToRefresh: Boolean,
        factoryAreaId: Int?,
        productInformation: String?,
        crafts: String?,
        yarnCount: String?,
        variety: String?,
        weight: Int?,
        width: Int?,
        height: Int?,
        color: String?
    ) {
        // paging continues after the last loaded row; -1 starts from the beginning
        val id: Int = if (!pullToRefresh) {
            // Example: if the last adapter row has storeRowID 57, the request asks for rows after
            // 57. A load-more on an empty adapter also sends -1.
            if ((stockListAdapter.data.size) > 0) {
                stockListAdapter.data.last().storeRowID
            } else {
                -1
            }
        } else
            -1
        val autoId = MyApplication.getInstance().user.autoid
        // The refresh indicator is shown only for pull-to-refresh. Load-more relies on the
        // adapter's own footer.
        mModel.getStockList(
            id, autoId, factoryAreaId, productInformation, crafts, yarnCount, variety,
            weight, width, height, color
        ).subscribeOn(Schedulers.io()).retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe { if (pullToRefresh) mRootView.setRefreshing(true) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs after onNext, so it sees the NO_MORE value set by this page. On a thrown
                // error onNext never ran, and the value from the previous page is used.
                if (pullToRefresh)
                    mRootView.setRefreshing(false)
                else
                    stockListAdapter.loadMoreComplete()
                // Called after loadMoreComplete so the adapter ends in the no-more state rather
                // than idle.
                if (NO_MORE) stockListAdapter.loadMoreEnd()
            }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<Result<MutableList<Stock>>>(mErrorHandler!!) {
                override fun onNext(res: Result<MutableList<Stock>>) {
                    res.apply {
                        // Reset on every response, so paging can resume once a page has rows
                        // again.
                        NO_MORE = false
                        if (isSuccess) {
                            val stocks: MutableList<Stock>? = data
                            if ((stocks != null) && (stocks.isNotEmpty())) {
                                // setNewData drops the old rows. addData appends, which moves the
                                // cursor forward for the next call.
                                if (pullToRefresh) stockListAdapter.setNewData(stocks) else stockListAdapter.addData(stocks)
                            } else {
                                // An empty page ends paging; after a refresh the list is empty too.
                                if (pullToRefresh) stockListAdapter.setNewData(ArrayList())
                                // An empty successful page, including one with null data, counts
                                // as the end of paging.
                                NO_MORE = true

                                // TextUtils.isEmpty treats null as empty, so a missing msg shows
                                // nothing.
                                if (!TextUtils.isEmpty(msg)) {
                                    mRootView.showMessage(msg)
                                }
                            }
                        } else {
                            // A failed Result marks load-more as failed even on a pull-to-refresh.
                            // NO_MORE stays false, so doFinally does not end paging.
                            stockListAdapter.loadMoreFail()
                            if (!TextUtils.isEmpty(msg)) {
                                mRootView.showMessage(msg)

                            }
                        }
                    }
                }
            })

    }
}
