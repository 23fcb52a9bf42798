/*
 * Lists production plans not yet allocated, page by page and filtered by product and order text,
 * and sends new allocations. The last filters are kept so that, after an allocation succeeds, the
 * list reloads from the first page with the same query. Paging reads the autoid of the adapter's
 * last row. The flag NO_MORE is set in onNext from an empty or null page and read in doFinally to
 * end paging on the adapter. The collaborators are plain fields assigned after construction, and
 * every request needs mErrorHandler set.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.NoAllocatedPlanContract
import com.taltezo.mvparms.towel.mvp.model.entity.AllocationAdd
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.NoAllocatedPlan
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.ui.adapter.NoAllocatedPlanListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class NoAllocatedPlanPresenter(model: NoAllocatedPlanContract.Model, rootView: NoAllocatedPlanContract.View,
                               private val mAdapter: NoAllocatedPlanListAdapter)
    : BasePresenter<NoAllocatedPlanContract.Model, NoAllocatedPlanContract.View>(model, rootView) {
    /**
     * These are exposed as Java fields to be assigned from outside; they are null until then and
     * again after onDestroy.
     */
    @JvmField
    var mErrorHandler: RxErrorHandler? = null
    @JvmField
    var mApplication: Application? = null
    @JvmField
    var mImageLoader: ImageLoader? = null
    @JvmField
    var mAppManager: AppManager? = null

    // 是否已没有更多数据
    private var NO_MORE: Boolean = false

    // The filters of the last query, which a refresh after an allocation asks again.
    private var productInformation: String? = null
    private var orderInformation: String? = null

    override fun onDestroy() {
        super.onDestroy()
        this.mErrorHandler = null
        this.mAppManager = null
        this.mImageLoader = null
        this.mApplication = null
    }

    /**
     * 加载未分配计划
     * @param pullToRefresh 是否刷新数据
     */
    fun requestNoAllocatedPlanList(pullToRefresh: Boolean, productInformation: String?, orderInformation: String?) {
        // The filters are stored before the call, so a later allocation refresh repeats this query
        // even if this load fails.
        this.productInformation = productInformation
        this.orderInformation = orderInformation
        // Cursor: the last row's autoid on load-more, and -1 for a refresh or an empty list.
        val lastItemId = if (!pullToRefresh && mAdapter.data.size > 0) mAdapter.data.last().autoid else -1
        // Only the user, product and order text filter the query; the other filter slots are sent
        // as null.
        mModel.requestNoAllocatedPlanList(lastItemId, MyApplication.getInstance().user.autoid, null, null, null,
                productInformation, orderInformation, null, null, null, null)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe { if (pullToRefresh) mRootView.setRefreshing(true) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs after onNext, so NO_MORE here holds what this response set.
                    // For example, a load-more that gets an empty page calls loadMoreComplete and
                    // then loadMoreEnd.
                    if (pullToRefresh) mRootView.setRefreshing(false) else mAdapter.loadMoreComplete()
                    if (NO_MORE) mAdapter.loadMoreEnd()
                }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<List<NoAllocatedPlan>?>>(mErrorHandler!!) {
                    override fun onNext(res: Result<List<NoAllocatedPlan>?>) {
                        // Reset for each response, so an earlier empty page does not end paging
                        // for this one.
                        NO_MORE = false
                        if (res.isSuccess) {
                            val plans = res.data
                            // Null and empty pages are treated alike; both set NO_MORE.
                            if (plans != null && plans.isNotEmpty()) {
                                if (pullToRefresh) mAdapter.setNewData(plans.toMutableList()) else mAdapter.addData(plans)
                            } else {
                                // A refresh that finds nothing empties the list.
                                NO_MORE = true
                                if (pullToRefresh) {
                                    mAdapter.setNewData(mutableListOf())
                                    mRootView.showMessage("未查询到数据")
                                }
                            }
                        } else {
                            // A failed result marks the load-more failed, then shows the server's
                            // message if it is not empty.
                            mAdapter.loadMoreFail()
                            if (res.msg.isNotEmpty()) mRootView.showMessage(res.msg)
                        }
                    }
                })
    }

    /**
     * callback gets the machines of the factory; it is not called when the call fails.
     */
    fun loadMachineList(factoryId: Int, callback: (List<KeyValue<Int, String>>) -> Unit) {
        // Retries like the list load and shows no dialog; a success with null data gives callback
        // an empty list.
        mModel.getMachineNumberList(MyApplication.getInstance().user.autoid, factoryId)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<List<KeyValue<Int, String>>>>(mErrorHandler!!) {
                    override fun onNext(res: Result<List<KeyValue<Int, String>>>) {
                        // On a failed result the message is shown and callback is skipped.
                        if (res.isSuccess) callback(res.data ?: listOf()) else mRootView.showMessage(res.msg)
                    }
                })
    }

    /**
     * 新增分配. On success the list is asked again, so a plan allocated in full leaves it.
     */
    fun allocationPlan(allocationAdd: AllocationAdd) {
        // The allocation is sent once, without retry, and the loading dialog is shown while it
        // runs.
        mModel.allocationPlan(MyApplication.getInstance().user.autoid, allocationAdd)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<Boolean?>>(mErrorHandler!!) {
                    override fun onNext(res: Result<Boolean?>) {
                        if (res.isSuccess && res.data == true) {
                            // Order: the view handles the success, the message shows, and then the
                            // first page is asked for again with the stored filters.
                            mRootView.allocationSucceeded()
                            mRootView.showMessage("操作成功！")
                            requestNoAllocatedPlanList(true, productInformation, orderInformation)
                        } else {
                            mRootView.showMessage(if (res.msg.isNotEmpty()) res.msg else "操作失败！")
                        }
                    }
                })
    }
}
