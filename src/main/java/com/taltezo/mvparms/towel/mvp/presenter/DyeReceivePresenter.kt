/*
 * Lists the dye lines waiting to be received, page by page, and records a receipt against one of
 * them. The list pages by the autoid of the adapter's last row; a refresh uses -1, replaces the
 * rows and drives the pull indicator. A receipt sends the user's autoid and name, the line, the
 * quantity, an optional note and a device description. On success it reloads the list from the
 * first page.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import android.os.Build
import android.text.TextUtils
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.DyeReceiveContract
import com.taltezo.mvparms.towel.mvp.model.entity.DyeMessage
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeReceiveListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class DyeReceivePresenter constructor(model: DyeReceiveContract.Model, rootView: DyeReceiveContract.View,
            private var mErrorHandler: RxErrorHandler?, private var mApplication: Application?, private var mImageLoader: ImageLoader?
            , private var mAppManager: AppManager?, private val mAdapter: DyeReceiveListAdapter
) : BasePresenter<DyeReceiveContract.Model, DyeReceiveContract.View>(model, rootView) {

    override fun onDestroy() {
        super.onDestroy()
        this.mErrorHandler = null
        this.mAppManager = null
        this.mImageLoader = null
        this.mApplication = null
    }

    /**
     * 加载染色领坯列表
     * @param pullToRefresh 是否刷新数据
     */
    fun requestDyeReceiveList(pullToRefresh: Boolean) {
        // A load-more continues after the last line shown; a refresh or an empty adapter starts at
        // -1.
        val lastId = if (!pullToRefresh && mAdapter.data.size > 0) mAdapter.data.last().autoid else -1
        // The pull indicator is switched on and off only for a refresh, and a load-more leaves it
        // alone. retryWhen sits above doOnSubscribe, so a retried call does not switch the
        // indicator on again.
        mModel.getDyeMessageList(lastId, MyApplication.getInstance().user.autoid)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe { if (pullToRefresh) mRootView.setRefreshing(true) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { if (pullToRefresh) mRootView.setRefreshing(false) }
                .compose(RxLifecycleUtils.bindToLifecycle<Result<MutableList<DyeMessage>>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<MutableList<DyeMessage>>>(mErrorHandler!!) {
                    override fun onNext(res: Result<MutableList<DyeMessage>>) {
                        if (res.isSuccess) {
                            val lines = res.data ?: mutableListOf()
                            // A null page is treated as empty, so it ends paging; on a refresh it
                            // also clears the list.
                            if (pullToRefresh) mAdapter.setNewData(lines) else mAdapter.addData(lines)
                            // An empty page ends paging; only a refresh tells the user nothing was found.
                            if (lines.isEmpty()) {
                                mAdapter.loadMoreEnd()
                                if (pullToRefresh) mRootView.showMessage("未查询到数据")
                            } else {
                                mAdapter.loadMoreComplete()
                            }
                        } else {
                            // For a failed result, the load-more is marked failed first, then the
                            // server's message is shown when it has one.
                            mAdapter.loadMoreFail()
                            if (!TextUtils.isEmpty(res.msg)) mRootView.showMessage(res.msg)
                        }
                    }
                })
    }

    /**
     * 染色领坯签收: on success the list is loaded again, so the line shows what was received.
     */
    fun submitDyeReceive(dyeMessageId: Int, quantity: Long, note: String?) {
        // The signed-in user is read once, so the id and the name sent come from the same object.
        val user = MyApplication.getInstance().user
        // The last argument describes the device as BRAND : MODEL with a leading space, and the
        // note is passed through even when null. The receipt has no retryWhen, so it is sent once.
        mModel.submitDyeReceive(user.autoid, user.userName, dyeMessageId, quantity, note, " ${Build.BRAND} : ${Build.MODEL}")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<Result<Boolean>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<Boolean>>(mErrorHandler!!) {
                    override fun onNext(res: Result<Boolean>) {
                        if (res.isSuccess && res.data == true) {
                            mRootView.showMessage("操作成功！")
                            // The reload starts from cursor -1 and replaces the rows, so the
                            // received line is shown with the server's new figures.
                            requestDyeReceiveList(true)
                        } else {
                            mRootView.showMessage(if (TextUtils.isEmpty(res.msg)) "操作失败！" else res.msg)
                        }
                    }
                })
    }
}
