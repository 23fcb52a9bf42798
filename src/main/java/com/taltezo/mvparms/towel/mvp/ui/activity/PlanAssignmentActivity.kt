/*
 * Lists plan rows in pages and lets each row be split off through one of two dialog forms.
 * initData asks for the picker lists (loadDeploy) and the first page. The presenter fills
 * factoryAreas, externalFactories and oemTypes through the set callbacks, and the pickers read
 * them at tap time. Each form checks its input and calls designate or externalAssociation. The
 * dialog stays open until the presenter calls submitSucceeded. Refresh and loading indicators are
 * driven by the presenter through the view hooks.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.app.prefs.initDateSelect
import com.taltezo.mvparms.towel.app.prefs.tryToDouble
import com.taltezo.mvparms.towel.app.prefs.tryToInt
import com.taltezo.mvparms.towel.component.DaggerPlanAssignmentComponent
import com.taltezo.mvparms.towel.di.factory.PlanAssignmentModule
import com.taltezo.mvparms.towel.mvp.contract.PlanAssignmentContract
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.PlanAssignment
import com.taltezo.mvparms.towel.mvp.presenter.PlanAssignmentPresenter
import com.taltezo.mvparms.towel.mvp.ui.adapter.PlanAssignmentListAdapter
import com.taltezo.mvparms.towel.mvp.ui.widget.LoadingDialog
import kotlinx.android.synthetic.main.activity_plan_assignment.*
import kotlinx.android.synthetic.main.dialog_plan_external.view.*
import javax.inject.Inject

/**
 * 计划分配: the contract products still to give out. Each row gives part of its quantity to one of
 * our factories (指定加工企业), which then finds it among its unallocated plans, or sends it out to
 * an external factory (外发加工).
 */
@Route(path = "/main/planAssignment")
class PlanAssignmentActivity : BaseActivity<PlanAssignmentPresenter>(), PlanAssignmentContract.View {

    /**
     * Both are filled by inject(this) in setupActivityComponent before initData uses them.
     */
    @Inject lateinit var layoutManager: RecyclerView.LayoutManager
    @Inject lateinit var adapter: PlanAssignmentListAdapter

    /**
     * These lists stay empty until the presenter delivers them; a picker opened earlier shows no
     * items.
     */
    private var factoryAreas: List<KeyValue<Int, String>> = listOf()
    private var externalFactories: List<KeyValue<Int, String>> = listOf()
    private var oemTypes: List<KeyValue<Int, String>> = listOf()
    /**
     * Holds only the most recent form, the one submitSucceeded closes.
     */
    private var submitDialog: MaterialDialog? = null

    override val context: Context
        get() = this

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPlanAssignmentComponent.builder().appComponent(appComponent).planAssignmentModule(PlanAssignmentModule(this)).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_plan_assignment

    override fun initData(savedInstanceState: Bundle?) {
        ArmsUtils.configRecyclerView(mRecyclerView, layoutManager)
        mRecyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            val plan = adapter.getItem(position)!!
            if (view.id == R.id.designate) showDesignateForm(plan) else showExternalForm(plan)
        }
        // false asks for the next page with the current search text.
        adapter.setOnLoadMoreListener({ loadData(false) }, mRecyclerView)
        swipeRefreshLayout.setOnRefreshListener { loadData(true) }
        search.setOnClickListener { loadData(true) }
        mPresenter?.loadDeploy()
        loadData(true)
    }

    private fun loadData(pullToRefresh: Boolean) {
        // An empty search box is sent as null; every call reads the box again, so refresh and
        // load-more use the current text.
        mPresenter?.requestPlanAssignmentList(pullToRefresh, productInformation.text.toString().trim().takeIf { it.isNotEmpty() })
    }

    /**
     * A tap on the field offers the list and returns the key chosen through choose.
     */
    private fun bindPicker(field: EditText, list: () -> List<KeyValue<Int, String>>, choose: (Int) -> Unit) {
        // The list is fetched at each tap through the lambda rather than at binding, so data that
        // arrives after the form opens is still offered.
        field.setOnClickListener {
            val items = list()
            // A null value is shown as an empty item so that positions still line up with items.
            MaterialDialog.Builder(this)
                    .items(items.map { it.value ?: "" })
                    .itemsCallbackSingleChoice(-1) { _, _, position, text ->
                        field.setText(text)
                        // The chosen position picks the key from the same list; returning true
                        // accepts the choice.
                        choose(items[position].key)
                        true
                    }
                    .show()
        }
    }

    private fun showForm(title: Int, v: android.view.View, submit: () -> Unit) {
        // With autoDismiss off, OK leaves the form open, so a failed check keeps the input; Cancel
        // dismisses it explicitly.
        submitDialog = MaterialDialog.Builder(this)
                .title(title)
                .customView(v, true)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .autoDismiss(false)
                .onNegative { dialog, _ -> dialog.dismiss() }
                .onPositive { _, _ -> submit() }
                .show()
    }

    private fun showDesignateForm(plan: PlanAssignment) {
        val v = ArmsUtils.inflate(this, R.layout.dialog_plan_designate)
        // 0 means no factory chosen; the picker overwrites it with the chosen key, and any key of
        // 0 or below fails the check.
        var factoryId = 0
        // The quantity is prefilled with the remaining amount; for example, 120 left shows 120,
        // and the user may lower it.
        v.number.setText(plan.surplusNumber.toString())
        bindPicker(v.factory, { factoryAreas }) { factoryId = it }
        showForm(R.string.designate, v) {
            // Unparsable text gives null, which fails the quantity check just as 0 or a negative
            // number does.
            val number = v.number.text.toString().tryToInt()
            // The first failing check shows its message and nothing is sent.
            when {
                factoryId <= 0 -> showMessage("请选择加工企业！")
                number == null || number <= 0 -> showMessage("请输入数量！")
                else -> mPresenter?.designate(plan, factoryId, number, v.note.text.toString())
            }
        }
    }

    private fun showExternalForm(plan: PlanAssignment) {
        val v = ArmsUtils.inflate(this, R.layout.dialog_plan_external)
        var factoryId = 0
        // 0 means no external type chosen; it is checked the same way as factoryId.
        var typeId = 0
        v.number.setText(plan.surplusNumber.toString())
        bindPicker(v.factory, { externalFactories }) { factoryId = it }
        bindPicker(v.oemType, { oemTypes }) { typeId = it }
        v.finishTime.initDateSelect(this)
        showForm(R.string.external, v) {
            val number = v.number.text.toString().tryToInt()
            // The price only has to parse; its sign is not checked.
            val price = v.price.text.toString().tryToDouble()
            when {
                factoryId <= 0 -> showMessage("请选择加工企业！")
                typeId <= 0 -> showMessage("请选择外发类型！")
                number == null || number <= 0 -> showMessage("请输入数量！")
                price == null -> showMessage("请输入单价！")
                // The delivery date must be non-blank before the request is made.
                v.finishTime.text.toString().isBlank() -> showMessage("请选择交货日期！")
                else -> mPresenter?.externalAssociation(plan, factoryId, number, typeId, price, v.finishTime.text.toString(), v.note.text.toString())
            }
        }
    }

    override fun setFactoryArea(list: List<KeyValue<Int, String>>) {
        factoryAreas = list
    }

    override fun setExternalFactory(list: List<KeyValue<Int, String>>) {
        externalFactories = list
    }

    override fun setOemType(list: List<KeyValue<Int, String>>) {
        oemTypes = list
    }

    /**
     * The presenter calls this after a successful designate or external request to close the open
     * form.
     */
    override fun submitSucceeded() {
        submitDialog?.dismiss()
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Driven by the presenter around refreshes and page loads.
        swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun showLoading() {
        LoadingDialog.show(this)
    }

    override fun hideLoading() {
        LoadingDialog.hide(this)
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }
}
