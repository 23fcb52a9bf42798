/*
 * Loads daily reports page by page into a shared list adapter, filtered by operator, product and a
 * time range. A refresh asks from the start and replaces the adapter's rows; a load-more asks from
 * the autoid of the last row already shown and appends. The adapter's load-more state is set from
 * each response: an empty page ends paging, a non-empty one completes the current load, and a
 * failed result or an error marks it failed.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.DailyListContract
import com.taltezo.mvparms.towel.mvp.model.entity.Daily
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.ui.adapter.DailyListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

/**
 * mAdapter is both the list on screen and the source of the paging cursor, which is read from its
 * last row.
 */
class DailyListPresenter constructor(model: DailyListContract.Model, rootView: DailyListContract.View,
            private var mErrorHandler: RxErrorHandler?, private var mApplication: Application?, private var mImageLoader: ImageLoader?,
            private var mAppManager: AppManager?, private val mAdapter: DailyListAdapter
) : BasePresenter<DailyListContract.Model, DailyListContract.View>(model, rootView) {

    /**
     * Nulls the collaborators; requestDailyList reads mErrorHandler with !!, so it must not run
     * after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.mErrorHandler = null
        this.mAppManager = null
        this.mImageLoader = null
        this.mApplication = null
    }

    /**
     * 加载日报
     * @param pullToRefresh 是否刷新数据：刷新从第一页取，并替换已显示的行
     */
    fun requestDailyList(pullToRefresh: Boolean, operator: String?, productInformation: String?,
                         beginTime: String?, endTime: String?) {
        // Paging cursor: the autoid of the last report shown, or -1 for the first page.
        val lastDailyId = if (!pullToRefresh && mAdapter.data.size > 0) mAdapter.data.last().autoid else -1
        // If the last row shown has autoid 61, a load-more passes 61; a refresh passes -1 whatever
        // is shown. Only a refresh drives the pull indicator, on and off, while a load-more leaves
        // it alone.
        mModel.getDailyList(lastDailyId, MyApplication.getInstance().user.autoid, operator, productInformation, beginTime, endTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe { if (pullToRefresh) mRootView.setRefreshing(true) } //显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { if (pullToRefresh) mRootView?.setRefreshing(false) }
                .compose(RxLifecycleUtils.bindToLifecycle<Result<List<Daily>?>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<List<Daily>?>>(mErrorHandler!!) {
                    override fun onNext(res: Result<List<Daily>?>) {
                        if (res.isSuccess) {
                            val dailies = res.data ?: listOf()
                            // toMutableList copies the page so setNewData gets a list it can
                            // change; addData appends after the current rows.
                            if (pullToRefresh) mAdapter.setNewData(dailies.toMutableList()) else mAdapter.addData(dailies)
                            // An empty page ends paging; an empty first page also tells the user.
                            if (dailies.isEmpty()) {
                                mAdapter.loadMoreEnd()
                                if (pullToRefresh) mRootView.showMessage("未查询到数据")
                            } else {
                                mAdapter.loadMoreComplete()
                            }
                        } else {
                            // A failed result marks the load-more failed before showing any server
                            // message.
                            mAdapter.loadMoreFail()
                            if (!TextUtils.isEmpty(res.msg)) {
                                mRootView.showMessage(res.msg)
                            }
                        }
                    }

                    // Network and parse errors reach the error handler through super first, and
                    // then the load-more is marked failed, so the adapter does not stay in its
                    // loading state.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mAdapter.loadMoreFail()
                    }
                })
    }
}
