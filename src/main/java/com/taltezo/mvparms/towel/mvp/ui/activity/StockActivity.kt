/*
 * Pages the stock of the chosen warehouse type and factory area, and hosts the transfer and
 * stock-take dialogs. The filter state is held in warehouseType and factoryArea. A change to
 * either reloads the first page through loadData, and so does pull-to-refresh or a stockChanged
 * callback; load-more asks for the next page. The presenter fills factoryAreas after
 * requestFactoryAreaList. That list backs both the filter picker and the transfer's target picker.
 * Stock-take sheets need one concrete factory area, and approving a sheet goes through agreeVerify
 * with the row's position.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.component.DaggerStockComponent
import com.taltezo.mvparms.towel.di.factory.StockModule
import com.taltezo.mvparms.towel.mvp.contract.StockContract
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Stock
import com.taltezo.mvparms.towel.mvp.presenter.StockPresenter
import com.taltezo.mvparms.towel.mvp.ui.adapter.StockListAdapter
import com.taltezo.mvparms.towel.mvp.ui.adapter.VerifyListAdapter
import com.taltezo.mvparms.towel.mvp.ui.widget.LoadingDialog
import javax.inject.Inject

/**
 * 库存: the stock of one warehouse type, all factory areas or one; a tap on a row moves stock to
 * another factory area (移库); verifyLayout opens the warehouse's stock-take sheets (盘点单).
 */
@Route(path = "/main/stock")
class StockActivity : BaseActivity<StockPresenter>(), StockContract.View {

    /**
     * These are filled by inject(this) in setupActivityComponent before initData configures the
     * list.
     */
    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager
    @Inject
    lateinit var stockListAdapter: StockListAdapter
    @Inject
    lateinit var verifyListAdapter: VerifyListAdapter

    /**
     * The warehouse type is sent as the docode of the stock list.
     */
    private val warehouseTypes = listOf(KeyValue(1, "坯布仓"), KeyValue(2, "成品仓"))
    /**
     * The screen starts on the first type, key 1.
     */
    private var warehouseType = warehouseTypes.first()
    /**
     * null: all factory areas.
     */
    private var factoryArea: KeyValue<Int, String>? = null
    /**
     * Empty until setFactoryAreaList; a picker opened before then offers only the all-areas entry
     * (filter) or nothing (transfer).
     */
    private var factoryAreas: List<KeyValue<Int, String>> = listOf()

    override val context: Context
        get() = this

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerStockComponent
                .builder()
                .appComponent(appComponent)
                .stockModule(StockModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_stock

    override fun initData(savedInstanceState: Bundle?) {
        // The label starts on the default type chosen above.
        findViewById<TextView>(R.id.warehouseType).text = warehouseType.value
        findViewById<TextView>(R.id.warehouseType).setOnClickListener {
            choose(R.string.stock_warehouseType, warehouseTypes) {
                warehouseType = it
                findViewById<TextView>(R.id.warehouseType).text = it.value
                loadData(true)
            }
        }
        findViewById<TextView>(R.id.factoryArea).setOnClickListener {
            // A key-0 entry is put before the loaded areas; choosing it maps back to null, so the
            // list is not filtered by area.
            choose(R.string.stock_factoryArea, listOf(KeyValue(0, getString(R.string.stock_allFactoryAreas))) + factoryAreas) {
                factoryArea = if (it.key == 0) null else it
                findViewById<TextView>(R.id.factoryArea).text = it.value
                loadData(true)
            }
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { loadData(true) }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        ArmsUtils.configRecyclerView(recyclerView, layoutManager)
        recyclerView.adapter = stockListAdapter
        stockListAdapter.setOnItemClickListener { _, _, position ->
            stockListAdapter.getItem(position)?.let { showTransferDialog(it) }
        }
        // false asks for the next page with the same filters.
        stockListAdapter.setOnLoadMoreListener({ loadData(false) }, recyclerView)
        mPresenter?.requestFactoryAreaList()
        loadData(true)
    }

    private fun loadData(pullToRefresh: Boolean) {
        // The type key and the area key go as they stand; for example, 成品仓 with all areas sends
        // (2, null).
        mPresenter?.requestStockList(pullToRefresh, warehouseType.key, factoryArea?.key)
    }

    /**
     * The tapped index maps back into the same options list, so labels and values stay aligned.
     */
    private fun choose(title: Int, options: List<KeyValue<Int, String>>, chosen: (KeyValue<Int, String>) -> Unit) {
        MaterialDialog.Builder(this)
                .title(title)
                .items(options.map { it.value })
                .itemsCallback { _, _, index, _ -> chosen(options[index]) }
                .show()
    }

    /**
     * 盘点单: the sheets of the chosen factory area and warehouse type; a tap approves one.
     */
    fun showVerifyDialog() {
        // Captured once, so load-more inside this dialog keeps the area the dialog was opened with
        // even if the filter changes later.
        val factoryAreaId = factoryArea?.key
        // Sheets are per area, so the all-areas filter is refused with a message.
        if (factoryAreaId == null) {
            showMessage(getString(R.string.stock_chooseFactoryArea))
            return
        }
        val dialog = MaterialDialog.Builder(this)
                .title(R.string.stock_verifyList)
                .customView(R.layout.dialog_verify_list, false)
                .negativeText(R.string.stock_close)
                .build()
        // customView was given just above, so it is present on the built dialog.
        val recyclerView = dialog.customView!!.findViewById<RecyclerView>(R.id.verifyRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = verifyListAdapter
        // The same injected adapter is reused each time the dialog opens, and its click listener
        // is set again on each opening.
        verifyListAdapter.setOnItemClickListener { _, _, position ->
            val verifyMessage = verifyListAdapter.getItem(position) ?: return@setOnItemClickListener
            MaterialDialog.Builder(this)
                    .title(R.string.tips)
                    .content(R.string.stock_are_you_sure_to_agree_verify)
                    .positiveText(R.string.ok)
                    .negativeText(R.string.cancel)
                    .onPositive { _, _ -> mPresenter?.agreeVerify(position, verifyMessage) }
                    .show()
        }
        verifyListAdapter.setOnLoadMoreListener({ mPresenter?.requestVerifyList(false, factoryAreaId, warehouseType.key) }, recyclerView)
        dialog.show()
        // The first page is requested after the dialog is shown, with the captured area and the
        // current type.
        mPresenter?.requestVerifyList(true, factoryAreaId, warehouseType.key)
    }

    /**
     * 移库: the target factory area and the quantity are required; the target warehouse type
     * defaults to the current one.
     */
    private fun showTransferDialog(stock: Stock) {
        val dialog = MaterialDialog.Builder(this)
                .title(R.string.stock_transfer)
                .customView(R.layout.dialog_stock_transfer, true)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .build()
        val form = dialog.customView!!
        var targetFactoryArea: KeyValue<Int, String>? = null
        // The target type starts as the list's current type; the target area has no default and
        // must be picked.
        var targetWarehouseType = warehouseType
        // The summary line shows the factory, product name, product number and current quantity.
        form.findViewById<TextView>(R.id.transferProduct).text = "${stock.factoryName} ${stock.productName} ${stock.productNumber}：${stock.num}"
        val targetFactoryAreaInput = form.findViewById<TextInputEditText>(R.id.targetFactoryArea)
        targetFactoryAreaInput.setOnClickListener {
            choose(R.string.stock_targetFactoryArea, factoryAreas) {
                targetFactoryArea = it
                targetFactoryAreaInput.setText(it.value)
            }
        }
        val targetWarehouseTypeInput = form.findViewById<TextInputEditText>(R.id.targetWarehouseType)
        targetWarehouseTypeInput.setText(targetWarehouseType.value)
        targetWarehouseTypeInput.setOnClickListener {
            choose(R.string.stock_targetWarehouseType, warehouseTypes) {
                targetWarehouseType = it
                targetWarehouseTypeInput.setText(it.value)
            }
        }
        // Replacing the OK button's click handler keeps the dialog open when a check fails; it
        // closes only after submitTransfer is called.
        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener {
            val quantity = form.findViewById<TextInputEditText>(R.id.quantity).text.toString().trim()
            val target = targetFactoryArea
            if (target == null) {
                ArmsUtils.makeText(this, String.format(getString(R.string.not_null), getString(R.string.stock_targetFactoryArea)))
                return@setOnClickListener
            }
            if (quantity.isEmpty()) {
                ArmsUtils.makeText(this, String.format(getString(R.string.not_null), getString(R.string.stock_quantity)))
                return@setOnClickListener
            }
            // The source type is the list's current one; the quantity text is parsed with toInt,
            // which accepts only integer text.
            mPresenter?.submitTransfer(warehouseType.key, stock, target.key, targetWarehouseType.key, quantity.toInt(),
                    form.findViewById<TextInputEditText>(R.id.note).text.toString())
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun setFactoryAreaList(list: List<KeyValue<Int, String>>) {
        factoryAreas = list
    }

    override fun stockChanged() {
        // The presenter calls this when stock has changed; it reloads the first page with the
        // current filters.
        loadData(true)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Driven by the presenter around refreshes and page loads.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = isRefreshing
    }

    override fun showLoading() {
        LoadingDialog.LoadingDialogs.show(this)
    }

    override fun hideLoading() {
        LoadingDialog.LoadingDialogs.hide(this)
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun killMyself() {
        finish()
    }
}
