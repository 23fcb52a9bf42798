/*
 * Drives the dyeing order detail screen, which shows two paged lists: the lines already on one
 * dyeing order and the undyed greige items waiting to be put on an order. Each list has its own
 * adapter and pages from the autoid of its own last row, with -1 meaning the first page. Deleting
 * a line and moving checked items onto the order both change what waits undyed, so on success they
 * reload the affected lists from the first page. The list loads show no dialog, while the two
 * changing calls show the loading dialog while they run.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.google.gson.JsonObject
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.DyeOrderDetailContract
import com.taltezo.mvparms.towel.mvp.model.entity.DyeMessage
import com.taltezo.mvparms.towel.mvp.model.entity.NoDyeMessage
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeMessageListAdapter
import com.taltezo.mvparms.towel.mvp.ui.adapter.NoDyeMessageListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class DyeOrderDetailPresenter constructor(model: DyeOrderDetailContract.Model, rootView: DyeOrderDetailContract.View,
            private var mErrorHandler: RxErrorHandler?, private var mApplication: Application?, private var mImageLoader: ImageLoader?
            , private var mAppManager: AppManager?, private val mDyeMessageAdapter: DyeMessageListAdapter,
            private val mNoDyeMessageAdapter: NoDyeMessageListAdapter
) : BasePresenter<DyeOrderDetailContract.Model, DyeOrderDetailContract.View>(model, rootView) {

    override fun onDestroy() {
        super.onDestroy()
        this.mErrorHandler = null
        this.mAppManager = null
        this.mImageLoader = null
        this.mApplication = null
    }

    /**
     * 加载染色单明细
     * @param pullToRefresh 是否刷新数据
     */
    fun requestDyeMessageList(pullToRefresh: Boolean, dyeOrderId: Int) {
        // Cursor for this order's lines: the last shown line's autoid on load-more, and -1 on a
        // refresh or when the list is empty.
        val lastId = if (!pullToRefresh && mDyeMessageAdapter.data.size > 0) mDyeMessageAdapter.data.last().autoid else -1
        // There is no doOnSubscribe or doFinally here, so loading this list shows neither a
        // loading dialog nor a pull indicator.
        mModel.getDyeMessageList(lastId, MyApplication.getInstance().user.autoid, dyeOrderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle<Result<MutableList<DyeMessage>>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<MutableList<DyeMessage>>>(mErrorHandler!!) {
                    override fun onNext(res: Result<MutableList<DyeMessage>>) {
                        if (res.isSuccess) {
                            // A success without data counts as an empty page, which ends paging on
                            // this adapter.
                            val lines = res.data ?: mutableListOf()
                            // setNewData replaces the rows with this page; addData appends it
                            // after them.
                            if (pullToRefresh) mDyeMessageAdapter.setNewData(lines) else mDyeMessageAdapter.addData(lines)
                            // An empty page ends paging.
                            if (lines.isEmpty()) mDyeMessageAdapter.loadMoreEnd() else mDyeMessageAdapter.loadMoreComplete()
                        } else {
                            mDyeMessageAdapter.loadMoreFail()
                            if (!TextUtils.isEmpty(res.msg)) mRootView.showMessage(res.msg)
                        }
                    }
                })
    }

    /**
     * 加载未染坯布
     */
    fun requestNoDyeMessageList(pullToRefresh: Boolean) {
        // The undyed list pages on its own cursor and takes no dyeing order id.
        val lastId = if (!pullToRefresh && mNoDyeMessageAdapter.data.size > 0) mNoDyeMessageAdapter.data.last().autoid else -1
        mModel.getNoDyeMessageList(lastId, MyApplication.getInstance().user.autoid)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle<Result<MutableList<NoDyeMessage>>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<MutableList<NoDyeMessage>>>(mErrorHandler!!) {
                    override fun onNext(res: Result<MutableList<NoDyeMessage>>) {
                        if (res.isSuccess) {
                            val items = res.data ?: mutableListOf()
                            if (pullToRefresh) mNoDyeMessageAdapter.setNewData(items) else mNoDyeMessageAdapter.addData(items)
                            if (items.isEmpty()) mNoDyeMessageAdapter.loadMoreEnd() else mNoDyeMessageAdapter.loadMoreComplete()
                        } else {
                            mNoDyeMessageAdapter.loadMoreFail()
                            if (!TextUtils.isEmpty(res.msg)) mRootView.showMessage(res.msg)
                        }
                    }
                })
    }

    /**
     * 删除染色单明细: the row leaves the list once the server has deleted it; its amount waits
     * undyed again, so that list is loaded again.
     */
    fun deleteDyeMessage(position: Int, dyeMessageId: Int) {
        // position is taken when the delete starts and used only after the server answers, so the
        // rows must not be reordered or replaced in between, or a different row is removed.
        mModel.deleteDyeMessage(MyApplication.getInstance().user.autoid, dyeMessageId)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<Result<Boolean>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<Boolean>>(mErrorHandler!!) {
                    override fun onNext(res: Result<Boolean>) {
                        // Both the success flag and data true are needed; a success carrying false
                        // or null falls through to the failure message.
                        if (res.isSuccess && res.data == true) {
                            mDyeMessageAdapter.remove(position)
                            mRootView.showMessage("操作成功！")
                            requestNoDyeMessageList(true)
                        } else {
                            // The server's message is preferred, and an empty one falls back to
                            // the generic failure text.
                            mRootView.showMessage(if (TextUtils.isEmpty(res.msg)) "操作失败！" else res.msg)
                        }
                    }
                })
    }

    /**
     * 转入染色单: the checked undyed items, each with the amount typed for it. Both lists are
     * loaded again after the transfer.
     */
    fun submitNoDyeMessageToDyeOrder(dyeOrderId: Int) {
        // Only the items the user checked are sent, each with the amount typed for it.
        val checked = mNoDyeMessageAdapter.data.filter { it.clicked }
        if (checked.isEmpty()) {
            // With nothing checked, no request is made and the user is prompted instead.
            mRootView.showMessage("请输入要转入的数量")
            return
        }
        // Each checked item becomes one JSON object carrying the order id, the item's autoid and
        // its typed amount. For order 12 with items 5 and 9 checked, the body is two objects, both
        // with ColorationID 12, with CEMID 5 and 9 and each with its own Num.
        val body = checked.map {
            JsonObject().apply {
                addProperty("ColorationID", dyeOrderId)
                addProperty("CEMID", it.autoid)
                addProperty("Num", it.inputWaiteColoration)
            }
        }.toMutableList()
        // There is no retryWhen here, so a failed transfer reaches the error handler after a
        // single attempt.
        mModel.submitNoDyeMessageToDyeOrder(MyApplication.getInstance().user.autoid, body)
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
                            // Both lists reload from the first page: the order has gained lines,
                            // the undyed amounts have shrunk, and the checked marks on the
                            // replaced rows are dropped with them.
                            requestDyeMessageList(true, dyeOrderId)
                            requestNoDyeMessageList(true)
                        } else {
                            mRootView.showMessage(if (TextUtils.isEmpty(res.msg)) "操作失败！" else res.msg)
                        }
                    }
                })
    }
}
