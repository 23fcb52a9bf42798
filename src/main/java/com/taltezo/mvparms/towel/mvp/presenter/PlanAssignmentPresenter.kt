/*
 * Drives the plan-assignment screen. loadDeploy fetches one JSON object and splits three named
 * arrays into the factory, external-factory and outsourcing-type choices.
 * requestPlanAssignmentList pages plans filtered by a product text, sending lastItemId and the
 * filter in a JsonObject. designate and externalAssociation both go through submit, which on
 * success refreshes the list with the last filter that was stored. The four @JvmField helpers are
 * set from outside the constructor, and errorHandler must be set before any request, since each
 * subscriber takes errorHandler!!.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.PlanAssignmentContract
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.PlanAssignment
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.ui.adapter.PlanAssignmentListAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

/**
 * The list adapter comes through the constructor. The other helpers are plain public fields.
 */
class PlanAssignmentPresenter(model: PlanAssignmentContract.Model, rootView: PlanAssignmentContract.View,
                              private val adapter: PlanAssignmentListAdapter)
    : BasePresenter<PlanAssignmentContract.Model, PlanAssignmentContract.View>(model, rootView) {
    @JvmField
    var errorHandler: RxErrorHandler? = null
    @JvmField
    var application: Application? = null
    @JvmField
    var imageLoader: ImageLoader? = null
    @JvmField
    var appManager: AppManager? = null

    // 是否已没有更多数据
    private var NO_MORE: Boolean = false

    // The filter of the last query, which a refresh after a submit asks again.
    private var productInformation: String? = null

    /**
     * Nulls the outside-set helpers after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }

    /**
     * 加载企业部署: own factories for 指定加工企业, external factories and outsourcing types for
     * 外发加工.
     */
    fun loadDeploy() {
        // No loading indicator is shown for this call. It is retried up to three times and bound
        // to the view's lifecycle.
        mModel.getDeploy(MyApplication.getInstance().user.autoid)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<JsonObject?>>(errorHandler!!) {
                    override fun onNext(res: Result<JsonObject?>) {
                        if (res.isSuccess) {
                            // Each of the three lists is parsed on its own. A missing member gives
                            // that picker an empty list, without affecting the others.
                            mRootView.setFactoryArea(keyValues(res.data, "factoryAreas"))
                            mRootView.setExternalFactory(keyValues(res.data, "externalFactories"))
                            mRootView.setOemType(keyValues(res.data, "oemTypes"))
                        } else {
                            // Unlike the other calls, the message is shown here even when it is
                            // empty.
                            mRootView.showMessage(res.msg)
                        }
                    }
                })
    }

    // List<KeyValue<Int, String>>, so that the keys come as Int
    private val keyValueListType = TypeToken.getParameterized(List::class.java,
            TypeToken.getParameterized(KeyValue::class.java, Int::class.javaObjectType, String::class.java).type).type

    /**
     * Looks up the named member of the deploy object. A null object or an absent member gives an
     * empty list.
     */
    private fun keyValues(deploy: JsonObject?, name: String): List<KeyValue<Int, String>> = deploy?.get(name)?.let {
        // The explicit Type is needed because the generic arguments of List<KeyValue<Int, String>>
        // are erased at runtime.
        Gson().fromJson<List<KeyValue<Int, String>>>(it, keyValueListType)
    } ?: listOf()

    /**
     * 加载计划分配
     * @param pullToRefresh 是否刷新数据
     */
    fun requestPlanAssignmentList(pullToRefresh: Boolean, productInformation: String?) {
        // Stored before the request is sent, so a load more also updates the filter that a refresh
        // after a submit will use.
        this.productInformation = productInformation
        val data = JsonObject()
        // Example: with rows ending at autoid 57, a load more sends lastItemId 57. A refresh, or a
        // load more on an empty list, sends -1.
        data.addProperty("lastItemId", if (!pullToRefresh && adapter.data.size > 0) adapter.data.last().autoid else -1)
        // A null filter is stored as a JSON null member of the request object.
        data.addProperty("ProMsg", productInformation)
        // The JsonObject goes to the model together with the user's autoid.
        mModel.requestPlanAssignmentList(MyApplication.getInstance().user.autoid, data)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe { if (pullToRefresh) mRootView.setRefreshing(true) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // A refresh turns off the pull indicator. A load more is marked complete in
                    // every case.
                    if (pullToRefresh) mRootView.setRefreshing(false) else adapter.loadMoreComplete()
                    // Read after onNext, so it reflects this response unless the request errored.
                    if (NO_MORE) adapter.loadMoreEnd()
                }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<List<PlanAssignment>?>>(errorHandler!!) {
                    override fun onNext(res: Result<List<PlanAssignment>?>) {
                        // Cleared on every response, so a non-empty page after an empty one
                        // reopens paging.
                        NO_MORE = false
                        if (res.isSuccess) {
                            val list = res.data
                            if (list != null && list.isNotEmpty()) {
                                // A refresh copies the rows into a mutable list, because later
                                // pages are appended to the list the adapter keeps. A load more
                                // appends the page as it is.
                                if (pullToRefresh) adapter.setNewData(list.toMutableList()) else adapter.addData(list)
                            } else {
                                // A refresh that finds nothing empties the list.
                                NO_MORE = true
                                if (pullToRefresh) {
                                    adapter.setNewData(mutableListOf())
                                    mRootView.showMessage("未查询到数据")
                                }
                            }
                        } else {
                            // Marks the load more as failed, then shows the server's message only
                            // if it is not empty.
                            adapter.loadMoreFail()
                            if (res.msg.isNotEmpty()) mRootView.showMessage(res.msg)
                        }
                    }
                })
    }

    /**
     * 指定加工企业: gives number of the plan to one of our factories.
     */
    fun designate(plan: PlanAssignment, factoryAreaId: Int, number: Int, note: String) {
        // Sends the user's autoid and name with the plan's autoid, the factory area, the quantity
        // and the note.
        val user = MyApplication.getInstance().user
        submit(mModel.designate(user.autoid, user.userName, plan.autoid, factoryAreaId, number, note))
    }

    /**
     * 外发加工: sends number of the plan out to an external factory.
     */
    fun externalAssociation(plan: PlanAssignment, factoryAreaId: Int, number: Int, typeId: Int, price: Double, finishTime: String, note: String) {
        // Adds the outsourcing type, the price and the finish time to what designate sends.
        // finishTime is passed on as the caller's text.
        val user = MyApplication.getInstance().user
        submit(mModel.externalAssociation(user.autoid, user.userName, plan.autoid, factoryAreaId, number, typeId, price, finishTime, note))
    }

    /**
     * Shared by both assignment calls. It shows a blocking loader, makes a single attempt with no
     * retry, and refreshes the list after a success.
     */
    private fun submit(call: Observable<Result<Boolean?>>) {
        call.subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<Boolean?>>(errorHandler!!) {
                    // Success needs isSuccess together with data exactly true. Null or false data
                    // takes the failure branch.
                    override fun onNext(res: Result<Boolean?>) {
                        if (res.isSuccess && res.data == true) {
                            // The view is told first, then the message is shown, then the list is
                            // reloaded from -1 with the stored filter, so the changed plan shows
                            // its new state.
                            mRootView.submitSucceeded()
                            mRootView.showMessage("操作成功！")
                            requestPlanAssignmentList(true, productInformation)
                        } else {
                            // Uses the generic failure text when msg is empty.
                            mRootView.showMessage(if (res.msg.isNotEmpty()) res.msg else "操作失败！")
                        }
                    }
                })
    }
}
