/*
 * Lists dye orders page by page under three spinner filters and lets the user add an order through
 * a reusable form dialog. The factory area and dye factory lists fill their filters and are kept
 * in factoryAreas and dyeFactories for the form; the urgency options fill the third filter when
 * they are set. Each filter writes into factoryAreaId, dyeEnterprise or urgent, and loadData sends
 * those three values with every page. A successful submit closes the form, clears its number and
 * reloads the first page. A tap on an order opens its lines by autoid.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.component.DaggerDyeOrderListComponent
import com.taltezo.mvparms.towel.di.factory.DyeOrderListModule
import com.taltezo.mvparms.towel.mvp.contract.DyeOrderListContract
import com.taltezo.mvparms.towel.mvp.model.entity.DyeOrder
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.presenter.DyeOrderListPresenter
import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeOrderListAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * 染色单: filtered by factory area, dye factory and urgency, paged; a new order is added through a
 * form dialog and a tap opens the order's lines.
 */
@Route(path = "/main/dye_order_list")
class DyeOrderListActivity : BaseActivity<DyeOrderListPresenter>(), DyeOrderListContract.View {

    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager
    @Inject
    lateinit var adapter: DyeOrderListAdapter

    /**
     * These lists keep their key-0 entries; addDyeOrder filters those entries out for the form.
     */
    private var factoryAreas: List<KeyValue<Int, String>> = listOf()
    private var dyeFactories: List<KeyValue<Int, String>> = listOf()

    // The filters in force; the key-0 entries and urgency 100 stand for all.
    private var factoryAreaId: Int? = null
    private var dyeEnterprise: String? = null
    private var urgent: Int? = null

    /**
     * Built once on first use and reused for every new order, so addDyeOrder must rebuild the
     * spinners and submitSucceeded must clear the number field itself.
     */
    private val formDialog by lazy {
        MaterialDialog.Builder(this)
                .title(R.string.dye_order_add)
                .customView(R.layout.dialog_dye_order_form, true)
                .positiveText(R.string.dye_ok)
                .negativeText(R.string.dye_cancel)
                .build()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDyeOrderListComponent
                .builder()
                .appComponent(appComponent)
                .dyeOrderListModule(DyeOrderListModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_dye_order_list

    override fun initData(savedInstanceState: Bundle?) {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { loadData(true) }
        ArmsUtils.configRecyclerView(recyclerView, layoutManager)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val dyeOrder = adapter.getItem(position) ?: return@setOnItemClickListener
            ARouter.getInstance().build("/main/dye_order_detail").withInt("ColorationID", dyeOrder.autoid).navigation()
        }
        adapter.setOnLoadMoreListener({ loadData(false) }, recyclerView)
        findViewById<View>(R.id.addDyeOrder).setOnClickListener { addDyeOrder() }

        mPresenter?.getFactoryAreaList()
        mPresenter?.getDyeFactoryList()
        loadData(true)
    }

    private fun loadData(pullToRefresh: Boolean) {
        // Only three filters are supplied; the second, fifth and sixth arguments are always null
        // from this screen.
        mPresenter?.requestDyeOrderList(pullToRefresh, factoryAreaId, null, urgent, dyeEnterprise, null, null)
    }

    /**
     * Fills a filter with the option names (a null name reads 全部); picking another option sets
     * the filter and loads the first page again.
     */
    private fun bindFilter(spinner: Spinner, options: List<KeyValue<Int, String>>, onPick: (KeyValue<Int, String>) -> Unit) {
        // The names map one to one onto the options, so spinner position n is options[n] and
        // onItemSelected can index the list directly.
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                options.map { it.value ?: getString(R.string.dye_all) })
        // A spinner reports its first selection once its adapter is set, so onPick also runs for
        // the initial entry; reloadIfChanged keeps that call from loading the list a second time.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                onPick(options[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Reloads only when the value really changed, so picking the same option again, or the initial
     * selection of an all entry, sends no request.
     */
    private fun reloadIfChanged(changed: Boolean) {
        if (changed) loadData(true)
    }

    override fun setFactoryAreaList(list: MutableList<KeyValue<Int, String>>) {
        factoryAreas = list
        bindFilter(findViewById(R.id.factoryAreaFilter), list) {
            // Worked case: the key-0 entry maps to null, which equals the starting factoryAreaId,
            // so nothing reloads; picking key 7 then sets 7 and loads the first page.
            val id = if (it.key == 0) null else it.key
            val changed = id != factoryAreaId
            factoryAreaId = id
            reloadIfChanged(changed)
        }
    }

    override fun setDyeFactoryList(list: MutableList<KeyValue<Int, String>>) {
        dyeFactories = list
        bindFilter(findViewById(R.id.dyeFactoryFilter), list) {
            // The filter is the factory's name, not its key: an entry whose value is null clears
            // the filter, and one with a name sends that name.
            val name = it.value
            val changed = name != dyeEnterprise
            dyeEnterprise = name
            reloadIfChanged(changed)
        }
    }

    override fun setUrgentOptions(list: List<KeyValue<Int, String>>) {
        bindFilter(findViewById(R.id.urgentFilter), list) {
            // Urgency 100 means any and becomes null; other keys are sent as they are, so 1 stays
            // 1.
            val value = if (it.key == 100) null else it.key
            val changed = value != urgent
            urgent = value
            reloadIfChanged(changed)
        }
    }

    /**
     * The form offers the factory areas and dye factories without the 全部 entry. Each field is
     * required; a missing one is named in a toast and the form stays open.
     */
    private fun addDyeOrder() {
        val form = formDialog.customView!!
        val areas = factoryAreas.filter { it.key != 0 }
        val factories = dyeFactories.filter { it.key != 0 }
        // Each spinner starts with a prompt at position 0, followed by the real entries, so
        // opening the form again resets both spinners to the prompt.
        form.findViewById<Spinner>(R.id.dyeOrderFactoryArea).adapter =
                ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, listOf(getString(R.string.dye_factory_area)) + areas.map { it.value })
        form.findViewById<Spinner>(R.id.dyeOrderDyeFactory).adapter =
                ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, listOf(getString(R.string.dye_enterprise)) + factories.map { it.value })
        formDialog.show()
        // The listener is replaced on every opening and takes over the positive button, so a
        // successful submit closes the dialog only through submitSucceeded.
        formDialog.getActionButton(DialogAction.POSITIVE).setOnClickListener {
            val areaPosition = form.findViewById<Spinner>(R.id.dyeOrderFactoryArea).selectedItemPosition
            val factoryPosition = form.findViewById<Spinner>(R.id.dyeOrderDyeFactory).selectedItemPosition
            val number = form.findViewById<EditText>(R.id.dyeOrderNumber).text.toString().trim()
            // The checks run in order and only the first missing field is reported: no area, then
            // no factory, then an empty number.
            val message = when {
                areaPosition <= 0 -> "请选择发坯厂区"
                factoryPosition <= 0 -> "请选择染色厂"
                number.isEmpty() -> "请输入染色单号"
                else -> null
            }
            if (message != null) {
                ArmsUtils.makeText(this, message)
                return@setOnClickListener
            }
            mPresenter?.submitDyeOrder(DyeOrder().apply {
                // Positions are shifted by one for the prompt: the second real area sits at
                // position 2 and is areas[1].
                factoryId = areas[areaPosition - 1].key
                colorFactory = factories[factoryPosition - 1].value
                this.number = number
                jiaJi = if (form.findViewById<CheckBox>(R.id.dyeOrderUrgent).isChecked) 1 else 0
                // The send date is always the current day in year-month-day form; the user does
                // not choose it.
                sendDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
            })
        }
    }

    override fun submitSucceeded() {
        formDialog.dismiss()
        // Only the number is cleared; the spinners are reset the next time addDyeOrder builds
        // them.
        formDialog.customView?.findViewById<EditText>(R.id.dyeOrderNumber)?.setText("")
        loadData(true)
    }

    override fun setRefreshing(refreshing: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = refreshing
    }

    override fun getActivity(): Activity = this

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun killMyself() {
        finish()
    }
}
