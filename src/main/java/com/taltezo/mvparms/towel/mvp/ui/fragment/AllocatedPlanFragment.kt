/*
 * Shows a list of allocated plans in a RecyclerView with a drop-down filter menu, and lets the
 * user edit a plan through a form dialog. Dagger injection supplies the layout manager and list
 * adapter; initData then wires the adapter, the recycler view and the filter menu, and asks the
 * presenter for filter options. Pull-to-refresh, load-more, becoming visible and filter choices
 * all load the list through the lazy drop-menu adapter, whose callback passes the filter values to
 * the presenter's getPlanList. The presenter calls back into the set* methods to fill the menu's
 * option lists, while the edit dialog and its machine picker share the machineId field.
 */
package com.taltezo.mvparms.towel.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.app.prefs.initDateSelect
import com.taltezo.mvparms.towel.app.prefs.tryToDouble
import com.taltezo.mvparms.towel.app.prefs.tryToInt
import com.taltezo.mvparms.towel.component.DaggerAllocatedPlanComponent
import com.taltezo.mvparms.towel.di.factory.AllocatedPlanModule
import com.taltezo.mvparms.towel.mvp.contract.AllocatedPlanContract
import com.taltezo.mvparms.towel.mvp.model.entity.AllocationAdd
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.presenter.AllocatedPlanPresenter
import com.taltezo.mvparms.towel.mvp.ui.adapter.AllocatedPlanListAdapter
import com.taltezo.mvparms.towel.mvp.ui.adapter.AllocatedPlanListDropMenuAdapter
import com.taltezo.mvparms.towel.mvp.ui.widget.LoadingDialog
import kotlinx.android.synthetic.main.dialog_allocation_plan_add_form.view.*
import kotlinx.android.synthetic.main.fragment_allocatedplan.*
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 * Use the [AllocatedPlanFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class AllocatedPlanFragment : BaseFragment<AllocatedPlanPresenter>(), AllocatedPlanContract.View {


    /**
     * Exposes the host context to the presenter through the view contract; it is null while the
     * fragment is detached.
     */
    override val fragmentContext: Context?
        get() = context


    /**
     * Both are lateinit and filled only by inject in setupFragmentComponent, so reading them
     * before that throws.
     */
    @Inject lateinit var mLayoutManager: RecyclerView.LayoutManager
    @Inject lateinit var mAdapter: AllocatedPlanListAdapter

    /**
     * Both dialogs are replaced on every item click; machineSelectDialog stays null until the
     * presenter's machine-list callback fires, and the machine field's click handler checks for
     * that.
     */
    private var allocationDialog: MaterialDialog? = null
    private var machineSelectDialog: MaterialDialog? = null

    /**
     * -1 means no machine is chosen, and the positive button rejects any id of zero or less; it is
     * reset to the clicked plan's machineId when the dialog opens and overwritten when a machine
     * is picked.
     */
    private var machineId:Int = -1
    fun setMachineId(value:Int) {
        machineId = value
    }
    fun getMachineId():Int = machineId

    companion object {
        fun newInstance():AllocatedPlanFragment {
            return AllocatedPlanFragment()
        }
    }

    /**
     * Passing this to AllocatedPlanModule lets the module provide this view; inject then fills
     * mLayoutManager and mAdapter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerAllocatedPlanComponent.builder().appComponent(appComponent).allocatedPlanModule(AllocatedPlanModule(this)).build().inject(this)
    }


    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_allocatedplan, container, false)
    }

    /**
     * dropMenuAdapter is lazy, so it is created at the first of setMenuAdapter here or the
     * loadData call in setUserVisibleHint.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initAdapter()
        initRecyclerView()
        dropDownMenu.setMenuAdapter(dropMenuAdapter)
        mPresenter?.loadFilterData()
    }

    private fun initAdapter() {
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val plan = mAdapter.getItem(position)!!
            // the form dialog is built anew on every click, from the clicked plan
            run {
                // Clearing the old picker first makes the machine field show a waiting message
                // until this plan's factory list arrives.
                machineSelectDialog = null
                val v = ArmsUtils.inflate(context, R.layout.dialog_allocation_plan_add_form)
                setMachineId(plan.machineId)
                v.machine.setText(plan.machineName)
                v.weight.setText(plan.weight.toString())
                v.latitude.setText(plan.weiShu.toString())
                v.openNumber.setText(plan.kaiShu.toString())
                v.planWeight.setText(plan.number.toString())
                // Slashes in the plan date become dashes for the date field, so a/b/c shows as
                // a-b-c.
                v.date.setText(plan.planDate?.replace("/", "-"))

                allocationDialog = MaterialDialog.Builder(context!!)
                        .title(R.string.editAllocationPlan)
                        .customView(v, true)
                        .positiveText(R.string.ok)
                        .negativeText(R.string.cancel)
                        .build()

                // Machines are fetched for the clicked plan's factory and the picker is built only
                // in the callback; a null result gives a picker with no items.
                mPresenter?.loadMachineList(plan.factoryId) { result ->
                    machineSelectDialog = MaterialDialog.Builder(context!!)
                            .items(result?.map { it.value }?.toMutableList() ?: mutableListOf<String?>())
                            .itemsCallbackSingleChoice(-1) {
                                // No item is preselected (-1), and position indexes the same
                                // result list the names were mapped from, so result[position].key
                                // is the id of the shown name; returning true accepts the choice.
                                _, _, position, text ->
                                v.machine?.setText(text)
                                setMachineId(result!![position].key)
                                true
                            }
                            .build()
                }

                v.machine?.setOnClickListener {
                    if (machineSelectDialog != null)
                        machineSelectDialog?.show()
                    else {
                        showMessage("机台号正在获取中！")
                    }
                }
                // Tapping the date field opens a date selector hosted by the activity.
                v.date?.initDateSelect(activity!!)
            }
            allocationDialog?.show()
            // Setting this listener on the positive button takes over its click handling, so the
            // dialog closes only at the end of this handler and stays open when a check fails.
            allocationDialog!!.getActionButton(DialogAction.POSITIVE).setOnClickListener {
                if (getMachineId() <= 0) {
                    showMessage("请选择机台号！")
                    return@setOnClickListener
                }
                val form = allocationDialog!!.customView!!
                // A null from any of the four parses stops the submit with a message.
                val weight = form.findViewById<TextInputEditText>(R.id.weight).text.toString().tryToDouble()
                val weiShu = form.findViewById<TextInputEditText>(R.id.latitude).text.toString().tryToInt()
                val kaiShu = form.findViewById<TextInputEditText>(R.id.openNumber).text.toString().tryToInt()
                val number = form.findViewById<TextInputEditText>(R.id.planWeight).text.toString().tryToInt()
                if (weight == null || weiShu == null || kaiShu == null || number == null) {
                    showMessage("请填写完整的分配信息！")
                    return@setOnClickListener
                }
                // The request combines the clicked plan's ids, the machine chosen in the dialog,
                // the four parsed numbers, a fixed 0.0, the date field's text and the current
                // user's id and name.
                mPresenter?.addAllocationPlan(AllocationAdd(
                        plan.autoid,
                        plan.planId,
                        plan.factoryId,
                        getMachineId(),
                        plan.comPactId,
                        plan.compactProductId,
                        weight,
                        weiShu,
                        kaiShu,
                        number,
                        0.0,
                        "${form.date?.text}",
                        MyApplication.getInstance().user.autoid,
                        MyApplication.getInstance().user.userName))
                allocationDialog?.dismiss()
            }
        }

        // Load-more asks for the next page by passing false, so existing rows are not reset.
        mAdapter.setOnLoadMoreListener({ dropMenuAdapter.loadData(false) }, mRecyclerView)
    }

    private fun initRecyclerView() {
        // A swipe passes true so the list reloads from its start.
        swipeRefreshLayout.setOnRefreshListener { dropMenuAdapter.loadData(true) }
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager)
        mRecyclerView.adapter = mAdapter
    }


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

    /**
     * The presenter switches the swipe spinner on and off through this.
     */
    override fun setPullToRefreshing(pullToRefresh: Boolean) {
        swipeRefreshLayout.isRefreshing = pullToRefresh
    }

    /**
     * Every time the fragment becomes visible to the user, the list is reloaded from the start.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            dropMenuAdapter.loadData(true)
        }
    }

    /**
     * These four setters pass the presenter's option lists straight to the drop menu.
     */
    override fun setFactoryArea(list: MutableList<KeyValue<Int, String>>) {
        dropMenuAdapter.setFactoryArea(list)
    }

    override fun setMachineNumberList(list: MutableList<KeyValue<Int, String>>) {
        dropMenuAdapter.setMachineNumberList(list)
    }

    override fun setCraftList(list: MutableList<KeyValue<Int, String>>) {
        dropMenuAdapter.setCraftList(list)
    }

    override fun setYarnStickList(list: MutableList<KeyValue<Int, String>>) {
        dropMenuAdapter.setYarnStickList(list)
    }

    /**
     * Built lazily because it needs an attached context; the five strings are the menu's tab
     * titles, and its callback closes the menu before passing all ten filter values unchanged to
     * getPlanList.
     */
    private val dropMenuAdapter: AllocatedPlanListDropMenuAdapter by lazy {
        val list =  listOf("筛选", "厂区", "机台号", "纱支", "工艺")
        AllocatedPlanListDropMenuAdapter(context!!,list,{ pullToRefresh,factoryAreaId,machineId,productInformation,weight,craft,yarn,color,height,width ->
            dropDownMenu.close()
            mPresenter?.getPlanList(pullToRefresh,factoryAreaId,machineId,productInformation,weight,craft,yarn,color,height,width)
        })
    }

}
