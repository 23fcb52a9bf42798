/*
 * Lists unallocated plans in a paged, pull-to-refresh RecyclerView and lets the user allocate one
 * to a machine through a dialog form. initData wires refresh, search, load-more and item taps to
 * loadData or showAllocationForm. loadData hands the two trimmed filter texts to the presenter,
 * which answers through setRefreshing, showLoading and showMessage. The form fetches the machines
 * of the plan's factory through the presenter, validates its fields and sends an AllocationAdd.
 * The open dialog is kept in allocationDialog so that allocationSucceeded can close it.
 */
package com.taltezo.mvparms.towel.mvp.ui.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.app.prefs.initDateSelect
import com.taltezo.mvparms.towel.app.prefs.tryToDouble
import com.taltezo.mvparms.towel.app.prefs.tryToInt
import com.taltezo.mvparms.towel.component.DaggerNoAllocatedPlanComponent
import com.taltezo.mvparms.towel.di.factory.NoAllocatedPlanModule
import com.taltezo.mvparms.towel.mvp.contract.NoAllocatedPlanContract
import com.taltezo.mvparms.towel.mvp.model.entity.AllocationAdd
import com.taltezo.mvparms.towel.mvp.model.entity.NoAllocatedPlan
import com.taltezo.mvparms.towel.mvp.presenter.NoAllocatedPlanPresenter
import com.taltezo.mvparms.towel.mvp.ui.adapter.NoAllocatedPlanListAdapter
import com.taltezo.mvparms.towel.mvp.ui.widget.LoadingDialog
import kotlinx.android.synthetic.main.dialog_allocation_plan_add_form.view.*
import kotlinx.android.synthetic.main.fragment_no_allocated_plan.*
import javax.inject.Inject

/**
 * 未分配计划: the plans the factories were given, filtered by product and contract; a tap opens
 * the form that puts the plan on a machine (新增分配).
 */
class NoAllocatedPlanFragment : BaseFragment<NoAllocatedPlanPresenter>(), NoAllocatedPlanContract.View {

    /**
     * Both are injected by the Dagger component in setupFragmentComponent, so they can only be
     * used after that has run, as initData does.
     */
    @Inject lateinit var mLayoutManager: RecyclerView.LayoutManager
    @Inject lateinit var mAdapter: NoAllocatedPlanListAdapter

    /**
     * Holds the last form shown; it is null until the first tap, and each later tap replaces it.
     */
    private var allocationDialog: MaterialDialog? = null

    companion object {
        fun newInstance(): NoAllocatedPlanFragment {
            return NoAllocatedPlanFragment()
        }
    }

    /**
     * Passes this fragment to NoAllocatedPlanModule, then injects the fields above.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerNoAllocatedPlanComponent.builder().appComponent(appComponent).noAllocatedPlanModule(NoAllocatedPlanModule(this)).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_no_allocated_plan, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager)
        mRecyclerView.adapter = mAdapter
        // The tapped row's plan is read from the adapter by position at the moment of the tap.
        mAdapter.setOnItemClickListener { _, _, position -> showAllocationForm(mAdapter.getItem(position)!!) }
        // The only caller that passes false; refresh, search and the first load all pass true.
        mAdapter.setOnLoadMoreListener({ loadData(false) }, mRecyclerView)
        swipeRefreshLayout.setOnRefreshListener { loadData(true) }
        search.setOnClickListener { loadData(true) }
        planAssignment.setOnClickListener { ARouter.getInstance().build("/main/planAssignment").navigation() }
        loadData(true)
    }

    /**
     * An empty or all-space filter is sent as null rather than "", so "  " typed in
     * productInformation reaches the presenter as null.
     */
    private fun loadData(pullToRefresh: Boolean) {
        mPresenter?.requestNoAllocatedPlanList(pullToRefresh,
                productInformation.text.toString().trim().takeIf { it.isNotEmpty() },
                orderInformation.text.toString().trim().takeIf { it.isNotEmpty() })
    }

    /**
     * Machine, weight, weft count, open count, quantity and date are all required; the machines
     * are those of the plan's factory.
     */
    private fun showAllocationForm(plan: NoAllocatedPlan) {
        val v = ArmsUtils.inflate(context, R.layout.dialog_allocation_plan_add_form)
        // Shared by the picker callback, which sets it, and the positive handler, which reads it;
        // -1 means no machine has been picked yet.
        var machineId = -1
        v.weight.setText(plan.weight.toString())
        v.planWeight.setText(plan.number.toString())
        v.date.initDateSelect(activity!!)
        // This placeholder lasts until the machine list arrives, when the callback below replaces
        // the listener; taps before then only show a message.
        v.machine.setOnClickListener { showMessage("机台号正在获取中！") }
        mPresenter?.loadMachineList(plan.factoryId) { machines ->
            v.machine.setOnClickListener {
                MaterialDialog.Builder(context!!)
                        .items(machines.map { it.value ?: "" })
                        .itemsCallbackSingleChoice(-1) { _, _, position, text ->
                            v.machine.setText(text)
                            // Picks by position, so the key comes from the machine at the same
                            // index as the shown item; a null value appears as an empty item.
                            machineId = machines[position].key
                            true
                        }
                        .show()
            }
        }
        // autoDismiss(false) keeps the form open when a check fails so the user can correct it;
        // only the negative button and allocationSucceeded close it.
        allocationDialog = MaterialDialog.Builder(context!!)
                .title(R.string.addAllocationPlan)
                .customView(v, true)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .autoDismiss(false)
                .onNegative { dialog, _ -> dialog.dismiss() }
                .onPositive { _, _ ->
                    val weight = v.weight.text.toString().tryToDouble()
                    val weiShu = v.latitude.text.toString().tryToInt()
                    val kaiShu = v.openNumber.text.toString().tryToInt()
                    val number = v.planWeight.text.toString().tryToInt()
                    val user = MyApplication.getInstance().user
                    // Checks run in this order and stop at the first failure: machineId still -1,
                    // then any of the four parsed values null, then a blank date. With a machine
                    // chosen and weight "abc", the completeness message shows even if the date is
                    // also empty.
                    when {
                        machineId <= 0 -> showMessage("请选择机台号！")
                        weight == null || weiShu == null || kaiShu == null || number == null -> showMessage("请填写完整的分配信息！")
                        v.date.text.toString().isBlank() -> showMessage("请选择计划日期！")
                        else -> mPresenter?.allocationPlan(AllocationAdd(0, plan.autoid, plan.factoryId, machineId,
                                plan.comPactId, plan.compactProductId, weight, weiShu, kaiShu, number, 0.0,
                                v.date.text.toString(), user.autoid, user.userName))
                    }
                }
                .show()
    }

    /**
     * Closes the form kept in allocationDialog, and does nothing if no form has been opened.
     */
    override fun allocationSucceeded() {
        allocationDialog?.dismiss()
    }

    override fun setRefreshing(refreshing: Boolean) {
        swipeRefreshLayout.isRefreshing = refreshing
    }

    /**
     * Both go through LoadingDialog, keyed by this fragment's context.
     */
    override fun showLoading() {
        LoadingDialog.show(context!!)
    }

    override fun hideLoading() {
        LoadingDialog.hide(context!!)
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }
}
