/*
 * Feeds the home tab. It fills the quick-entry grid with a fixed set of four entries and loads the
 * order bar chart, the order pie chart and the announcements. The three loads are separate
 * subscriptions made one after another through request, so they run together and reach the view in
 * whatever order the server answers. A failed or empty result shows the server's message instead
 * of updating that part of the screen.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.HomeContract
import com.taltezo.mvparms.towel.mvp.model.entity.QuickEntryItem
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.ui.adapter.QuickEntryAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

/**
 * The home tab: the order charts, the announcements and the quick entries.
 */
class HomePresenter(
    model: HomeContract.Model,
    rootView: HomeContract.View,
    private var mErrorHandler: RxErrorHandler?,
    private var mApplication: Application?,
    private var mImageLoader: ImageLoader?,
    private var mAppManager: AppManager?,
    private val mQuickEntries: List<QuickEntryItem>,
    private val mAdapter: QuickEntryAdapter
) : BasePresenter<HomeContract.Model, HomeContract.View>(model, rootView) {

    /**
     * Exposes the constructor's adapter so the view can attach the same instance that
     * initQuickEntry fills.
     */
    val adapter get() = mAdapter

    /**
     * The quick entries live in the adapter's own list, the one it shows.
     */
    fun initQuickEntry() {
        // The application supplies the entry labels, so this must run before onDestroy clears it.
        // The adapter's infos list is filled in place and must be mutable at run time, or the cast
        // throws.
        val app = mApplication!!
        (mAdapter.infos as MutableList<QuickEntryItem>).apply {
            // Clearing first keeps a second call from doubling the four entries.
            clear()
            add(QuickEntryItem(R.drawable.ic_order_add, app.getString(R.string.orderAdd), "/main/orderAdd"))
            add(QuickEntryItem(R.drawable.ic_order, app.getString(R.string.orderList), "/main/orderList"))
            add(QuickEntryItem(R.drawable.ic_daily_entry, app.getString(R.string.dailyEntry), "/main/daily_entry"))
            add(QuickEntryItem(R.drawable.ic_stock, app.getString(R.string.stock), "/main/stock"))
        }
        // The list was changed without the adapter's knowledge, so it is told to redraw every row.
        mAdapter.notifyDataSetChanged()
    }

    fun requestHomeData() {
        // One user id serves all three calls; none of them shows a loading dialog.
        val userId = MyApplication.getInstance().user.autoid
        request(mModel.getOrderBarChartData(userId)) { mRootView.setBarChartData(it) }
        request(mModel.getOrderPieChartData(userId)) { mRootView.setOrderPieChartData(it) }
        request(mModel.getAnnouncementList(userId)) { mRootView.setAnnouncement(it) }
    }

    private fun <T> request(call: Observable<Result<T>>, show: (T) -> Unit) {
        call.subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle<Result<T>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<T>>(mErrorHandler!!) {
                    override fun onNext(res: Result<T>) {
                        val data = res.data
                        // Data is shown only when the result succeeded and carries data; a success
                        // with null data shows res.msg instead, which may be empty.
                        if (res.isSuccess && data != null) show(data) else mRootView.showMessage(res.msg)
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        mErrorHandler = null
        mAppManager = null
        mImageLoader = null
        mApplication = null
    }
}
