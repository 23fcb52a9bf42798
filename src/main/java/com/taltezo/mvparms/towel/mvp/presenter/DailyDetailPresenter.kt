/*
 * Loads, saves and deletes the waste and defective figures of one daily report for the signed-in
 * user, and deletes the report itself. Each public method builds a model call with the user's
 * autoid and hands it to request. request runs the call off the main thread behind the loading
 * dialog, retries failures, and passes the result's data to a small callback that updates the
 * view. The collaborators are dropped in onDestroy, so requests must start while the presenter is
 * alive.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.DailyDetailContract
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.model.entity.WasterDefective
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class DailyDetailPresenter constructor(model: DailyDetailContract.Model, rootView: DailyDetailContract.View,
            private var mErrorHandler: RxErrorHandler?, private var mApplication: Application?, private var mImageLoader: ImageLoader?,
            private var mAppManager: AppManager?
) : BasePresenter<DailyDetailContract.Model, DailyDetailContract.View>(model, rootView) {

    /**
     * Nulls the held collaborators after the base class has torn down; request reads mErrorHandler
     * with !!, so no call may start after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.mErrorHandler = null
        this.mAppManager = null
        this.mImageLoader = null
        this.mApplication = null
    }

    /**
     * 获取日报的废品和次品
     */
    fun requestWasterDefective(dailyId: Int) {
        request(mModel.getWasterDefective(MyApplication.getInstance().user.autoid, dailyId)) {
            mRootView.setWasterDefective(it)
        }
    }

    fun submitWasterDefective(dailyId: Int, wasterDefective: WasterDefective) {
        request(mModel.submitWasterDefective(MyApplication.getInstance().user.autoid, dailyId, wasterDefective)) {
            // it == true treats a null data field the same as false, so a success without data
            // still reports failure.
            mRootView.showMessage(if (it == true) "操作成功！" else "操作失败！")
        }
    }

    /**
     * 删除日报；删除成功后关闭详情
     */
    fun deleteDaily(dailyId: Int) {
        request(mModel.deleteDaily(MyApplication.getInstance().user.autoid, dailyId)) {
            // Only an explicit true counts as deleted and lets the view close the detail; false or
            // null leaves it open with a message.
            if (it == true) {
                mRootView.deleteSucceeded()
            } else {
                mRootView.showMessage("操作失败！")
            }
        }
    }

    /**
     * Runs a call with the loading dialog shown; a successful result hands its data to onData, a
     * failed one shows its message.
     */
    private fun <T> request(observable: Observable<Result<T>>, onData: (T?) -> Unit) {
        // The io scheduler nearest the source carries the network call, and the later main-thread
        // subscribeOn only moves doOnSubscribe. showLoading therefore runs on the main thread, and
        // because it sits below retryWhen it runs once, not once per retry.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe { mRootView.showLoading() } //显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView?.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<Result<T>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<T>>(mErrorHandler!!) {
                    override fun onNext(res: Result<T>) {
                        // A failed result with an empty message shows nothing; the dialog is still
                        // hidden by doFinally.
                        if (res.isSuccess) {
                            onData(res.data)
                        } else if (!TextUtils.isEmpty(res.msg)) {
                            mRootView.showMessage(res.msg)
                        }
                    }
                })
    }
}
