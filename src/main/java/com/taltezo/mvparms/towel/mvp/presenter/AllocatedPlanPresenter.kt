/*
 * Drives the allocated-plan screen: it loads the filter pick lists, pages plans into the adapter,
 * fetches a factory's machines for editing, and sends an edited allocation, rewriting the adapter
 * row when the server accepts it. Each call subscribes on the io scheduler, retries up to three
 * times, delivers on the main thread, is bound to the view's lifecycle and sends errors to
 * mErrorHandler. The adapter holds the page state: its last row's autoid is the cursor for the
 * next page. loadMachineList fills machines, which addAllocationPlan reads to name the chosen
 * machine. NO_MORE carries, from onNext to doFinally, whether the last reply was empty.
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
import com.taltezo.mvparms.towel.mvp.contract.AllocatedPlanContract
import com.taltezo.mvparms.towel.mvp.model.entity.AllocationAdd
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Plan
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.ui.adapter.AllocatedPlanListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class AllocatedPlanPresenter(model: AllocatedPlanContract.Model, rootView: AllocatedPlanContract.View,
                             private val mAdapter: AllocatedPlanListAdapter)
    : BasePresenter<AllocatedPlanContract.Model, AllocatedPlanContract.View>(model, rootView) {
    /**
     * These are set from outside after construction. Every subscriber below dereferences
     * mErrorHandler with !!, so a load started before it is set, or after onDestroy, throws.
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

    /**
     * The machines of the factory whose plan is being edited, to name the machine chosen there.
     */
    private var machines: List<KeyValue<Int, String>> = listOf()

    /**
     * Clears the injected references after the base teardown, so the presenter no longer holds the
     * Application or the AppManager once its screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.mErrorHandler = null
        this.mAppManager = null
        this.mImageLoader = null
        this.mApplication = null
    }

    /**
     * 加载筛选条件: factory areas, crafts and yarns from the deploy, and every machine. Each list
     * starts with an entry keyed 0 with a null value, which stands for all.
     */
    fun loadFilterData() {
        // The later subscribeOn(mainThread) makes showLoading in doOnSubscribe run on the main
        // thread, while the request itself runs on io. The machine call below starts at the same
        // time and shows no loading.
        mModel.getDeploy(MyApplication.getInstance().user.autoid)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe { mRootView.showLoading() } //显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<JsonObject?>>(mErrorHandler!!) {
                    override fun onNext(res: Result<JsonObject?>) {
                        // A failed reply leaves the current filter lists as they are and only
                        // shows its message.
                        if (res.isSuccess) {
                            // res.data may be null; keyValues then returns a list holding only the
                            // "all" entry.
                            mRootView.setFactoryArea(keyValues(res.data, "factoryAreas"))
                            mRootView.setCraftList(keyValues(res.data, "crafts"))
                            mRootView.setYarnStickList(keyValues(res.data, "yarns"))
                        } else {
                            mRootView.showMessage(res.msg)
                        }
                    }
                })
        // Factory id 0 fetches every machine, for the machine filter. Unlike the deploy call, this
        // one ignores a failed reply.
        mModel.getMachineNumberList(MyApplication.getInstance().user.autoid, 0)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<List<KeyValue<Int, String>>>>(mErrorHandler!!) {
                    override fun onNext(res: Result<List<KeyValue<Int, String>>>) {
                        if (res.isSuccess) {
                            // The reply is copied into a mutable list so the "all" entry (key 0,
                            // null name) can go first. Null data yields a list holding only that
                            // entry.
                            val list = (res.data ?: listOf()).toMutableList()
                            list.add(0, KeyValue<Int, String>(0, null))
                            mRootView.setMachineNumberList(list)
                        }
                    }
                })
    }

    // List<KeyValue<Int, String>>, so that the keys come as Int
    private val keyValueListType = TypeToken.getParameterized(List::class.java,
            TypeToken.getParameterized(KeyValue::class.java, Int::class.javaObjectType, String::class.java).type).type

    /**
     * Parses the array stored under name with keyValueListType and puts the "all" entry first. A
     * null deploy or a missing name gives a list holding just that entry. Example:
     * {"crafts":[{"key":3,"value":"A"}]} read with name "crafts" gives [(0, null), (3, "A")].
     */
    private fun keyValues(deploy: JsonObject?, name: String): MutableList<KeyValue<Int, String>> {
        val list: MutableList<KeyValue<Int, String>> = deploy?.get(name)?.let {
            Gson().fromJson<MutableList<KeyValue<Int, String>>>(it, keyValueListType)
        } ?: mutableListOf()
        list.add(0, KeyValue<Int, String>(0, null))
        return list
    }

    /**
     * 加载计划
     * @param pullToRefresh 是否刷新数据
     */
    fun getPlanList(pullToRefresh: Boolean, factoryAreaId: Int?, machineId: Int?, productInformation: String?,
                    weight: Double?, craft: String?, yarn: String?, color: String?, height: Int?, width: Int?) {
        // A refresh, or a load into an empty adapter, asks from -1, which is the first page.
        // Loading more sends the autoid of the last shown row; for example, if the last row has
        // autoid 38, lastItemId is 38.
        val lastItemId = if (!pullToRefresh && mAdapter.data.size > 0) mAdapter.data.last().autoid else -1
        mModel.getPlanList(lastItemId, MyApplication.getInstance().user.autoid, factoryAreaId, machineId,
                productInformation, weight, craft, yarn, color, height, width)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe { if (pullToRefresh) mRootView.setPullToRefreshing(true) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Ends whichever indicator this load used. On success this runs after onNext,
                    // so NO_MORE is already up to date. On an error onNext never ran, so NO_MORE
                    // keeps the previous reply's value.
                    if (pullToRefresh) mRootView.setPullToRefreshing(false) else mAdapter.loadMoreComplete()
                    if (NO_MORE) mAdapter.loadMoreEnd()
                }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<List<Plan>?>>(mErrorHandler!!) {
                    override fun onNext(res: Result<List<Plan>?>) {
                        // Reset on every reply, so a page that has rows clears the flag left by an
                        // earlier empty reply.
                        NO_MORE = false
                        if (res.isSuccess) {
                            val plans = res.data
                            if (plans != null && plans.isNotEmpty()) {
                                // A refresh replaces all rows, and a later page appends its rows
                                // after the existing ones.
                                if (pullToRefresh) mAdapter.setNewData(plans.toMutableList()) else mAdapter.addData(plans)
                            } else {
                                // A refresh that finds nothing empties the list, so a filter that
                                // matches no plan shows none.
                                NO_MORE = true
                                if (pullToRefresh) {
                                    mAdapter.setNewData(mutableListOf())
                                    mRootView.showMessage("未查询到数据")
                                }
                            }
                        } else {
                            // Marks load-more as failed for both refreshes and later pages. An
                            // empty message is not shown.
                            mAdapter.loadMoreFail()
                            if (res.msg.isNotEmpty()) mRootView.showMessage(res.msg)
                        }
                    }
                })
    }

    /**
     * callback gets the machines of the factory, or null when the call fails.
     */
    fun loadMachineList(factoryId: Int, callback: (List<KeyValue<Int, String>>?) -> Unit) {
        // Besides answering the callback, a successful reply replaces machines. A failed reply
        // leaves the previous list in place.
        mModel.getMachineNumberList(MyApplication.getInstance().user.autoid, factoryId)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<List<KeyValue<Int, String>>>>(mErrorHandler!!) {
                    override fun onNext(res: Result<List<KeyValue<Int, String>>>) {
                        if (res.isSuccess) {
                            machines = res.data ?: listOf()
                            // The callback gets res.data itself, so a success with null data
                            // passes null just as a failure does, while machines becomes empty.
                            callback(res.data)
                        } else {
                            mRootView.showMessage(res.msg)
                            callback(null)
                        }
                    }
                })
    }

    /**
     * 修改分配. On success the plan's row shows the stored values.
     */
    fun addAllocationPlan(allocationAdd: AllocationAdd) {
        // allocationAdd.autoid names the plan row being edited; on success the row is found again
        // by that id.
        mModel.allocationPlan(MyApplication.getInstance().user.autoid, allocationAdd)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<Boolean?>>(mErrorHandler!!) {
                    override fun onNext(res: Result<Boolean?>) {
                        // Both a success code and data equal to true are needed. Data of false or
                        // null counts as a failure.
                        if (res.isSuccess && res.data == true) {
                            // If a refresh has since dropped this plan from the list, index is -1
                            // and only the success message shows.
                            val index = mAdapter.data.indexOfFirst { it.autoid == allocationAdd.autoid }
                            if (index >= 0) {
                                val plan = mAdapter.data[index]
                                // Plan is a data class, so copy builds a new row that changes the
                                // edited fields and keeps the factory, product and order fields.
                                // The machine name is taken from machines when the new id is
                                // listed there; for example, machineId 7 with (7, "B-2") in
                                // machines gives "B-2". Otherwise the row keeps its old name.
                                mAdapter.setData(index, plan.copy(machineId = allocationAdd.machineId,
                                        machineName = machines.firstOrNull { it.key == allocationAdd.machineId }?.value ?: plan.machineName,
                                        weight = allocationAdd.weight, weiShu = allocationAdd.weiShu, kaiShu = allocationAdd.kaiShu,
                                        number = allocationAdd.number, planDate = allocationAdd.planDate))
                            }
                            mRootView.showMessage("操作成功！")
                        } else {
                            // The server's message is preferred; an empty one falls back to the
                            // generic failure text.
                            mRootView.showMessage(if (res.msg.isNotEmpty()) res.msg else "操作失败！")
                        }
                    }
                })
    }
}
