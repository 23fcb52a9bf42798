/*
 * Fills in a product for a new order and returns it as the activity result. initData maps the
 * eleven spinner ids to their views and asks the presenter for the basis lists. The lists arrive
 * through the set data callbacks and are stored under the same ids, and picked reads a spinner
 * position back into its list. The stock list, paged and refreshed through searchStock, can fill
 * the text fields via pickStock. submit builds a Product from the fields, falls back to the picked
 * stock, and finishes with RESULT_OK. reset clears the spinners, fields, picked stock and stock
 * list.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.component.DaggerProductForOrderComponent
import com.taltezo.mvparms.towel.di.factory.ProductForOrderModule
import com.taltezo.mvparms.towel.mvp.contract.ProductForOrderContract
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Product
import com.taltezo.mvparms.towel.mvp.model.entity.Stock
import com.taltezo.mvparms.towel.mvp.presenter.ProductForOrderPresenter
import com.taltezo.mvparms.towel.mvp.ui.adapter.StockListAdapter
import com.taltezo.mvparms.towel.mvp.ui.widget.LoadingDialog
import javax.inject.Inject

/**
 * 合同产品：按基础资料填写产品，可从库存中查找并选用一行；确定后交回新增合同
 */
@Route(path = "/main/product_for_order")
class ProductForOrderActivity : BaseActivity<ProductForOrderPresenter>(), ProductForOrderContract.View {
    /**
     * Filled by inject(this) in setupActivityComponent before initData binds the stock list.
     */
    @Inject
    lateinit var stockListAdapter: StockListAdapter

    /**
     * The spinners of the eleven basis lists, by their ids, with the list each shows.
     */
    private val basisSpinners = HashMap<Int, Spinner>()
    private val basisLists = HashMap<Int, MutableList<KeyValue<Int, String>>>()

    private lateinit var productName: EditText
    private lateinit var color: EditText
    private lateinit var weight: EditText
    private lateinit var width: EditText
    private lateinit var height: EditText
    private lateinit var stockRefresh: SwipeRefreshLayout
    /**
     * Set by a tap on a stock row and cleared by reset; submit takes the product number and
     * fallback values from it.
     */
    private var pickedStock: Stock? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerProductForOrderComponent.builder()
            .appComponent(appComponent)
            .productForOrderModule(ProductForOrderModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_product_for_order

    override fun initData(savedInstanceState: Bundle?) {
        // Every id in BASIS_IDS gets an entry here, which the !! lookups in picked and
        // setBasisList depend on.
        for (id in BASIS_IDS) basisSpinners[id] = findViewById(id)
        productName = findViewById(R.id.productName)
        color = findViewById(R.id.productColor)
        weight = findViewById(R.id.productWeight)
        width = findViewById(R.id.productWidth)
        height = findViewById(R.id.productHeight)
        stockRefresh = findViewById(R.id.stockRefresh)
        val stockList = findViewById<RecyclerView>(R.id.stockList)
        ArmsUtils.configRecyclerView(stockList, LinearLayoutManager(this))
        stockList.adapter = stockListAdapter
        stockListAdapter.setOnLoadMoreListener({ searchStock(false) }, stockList)
        // A row tap copies that stock into the form fields.
        stockListAdapter.setOnItemClickListener { _, _, position -> pickStock(stockListAdapter.getItem(position)!!) }
        stockRefresh.setOnRefreshListener { searchStock(true) }
        findViewById<android.view.View>(R.id.searchStock).setOnClickListener { searchStock(true) }
        // The spinners stay empty until these lists come back through the set data callbacks.
        mPresenter!!.requestBasisParameters()
    }

    /**
     * Returns null when the list has not arrived yet or the position is out of range (-1 with
     * nothing selected). It also returns null when the entry's key is 0, so a key-0 entry reads as
     * "none chosen".
     */
    private fun picked(id: Int): KeyValue<Int, String>? {
        val position = basisSpinners[id]!!.selectedItemPosition
        return basisLists[id]?.getOrNull(position)?.takeIf { it.key != 0 }
    }

    /**
     * Blank or whitespace-only text becomes null, so an empty field drops out of the search and
     * out of submit's values.
     */
    private fun text(field: EditText): String? = field.text.toString().trim().ifEmpty { null }

    /**
     * Non-integer text also gives null; for example, "12.5" gives null.
     */
    private fun number(field: EditText): Int? = text(field)?.toIntOrNull()

    /**
     * The stock that fits the filled fields: factory area, name, crafts, yarn count, variety,
     * weight, size and colour.
     */
    private fun searchStock(pullToRefresh: Boolean) {
        // The factory area is sent as its key, while crafts, yarn count and variety are sent as
        // their display text.
        mPresenter!!.requestStockList(
            pullToRefresh, picked(R.id.factoryArea)?.key, text(productName), picked(R.id.crafts)?.value,
            picked(R.id.yarnCount)?.value, picked(R.id.variety)?.value, number(weight), number(width),
            number(height), text(color)
        )
    }

    /**
     * A stock row fills the product fields; its type, craft and yarn count stand where the lists name none.
     */
    private fun pickStock(stock: Stock) {
        pickedStock = stock
        productName.setText(stock.productName)
        color.setText(stock.color)
        // Only the text fields change; the spinners keep their current choices, and submit prefers
        // those over the stock's values.
        weight.setText(stock.weight.toString())
        width.setText(stock.wSize.toString())
        height.setText(stock.hSize.toString())
    }

    fun reset() {
        // Only spinners that already hold items are set back to their first entry.
        for (spinner in basisSpinners.values) if (spinner.count > 0) spinner.setSelection(0)
        for (field in listOf(productName, color, weight, width, height)) field.setText("")
        pickedStock = null
        // An empty list clears the stock results.
        stockListAdapter.setNewData(ArrayList())
    }

    fun submit() {
        val name = text(productName)
        if (name == null) {
            showMessage(getString(R.string.productNameRequired))
            return
        }
        val product = Product()
        // The product number comes only from a picked stock.
        product.productNumber = pickedStock?.productNumber ?: ""
        product.productName = name
        // A chosen list entry wins; the picked stock fills in when the spinner stands on a key-0
        // entry or has no list.
        product.productType = picked(R.id.variety)?.value ?: pickedStock?.productType
        product.gongYi = picked(R.id.crafts)?.value ?: pickedStock?.gongYi
        // The format is height*width/weight/yarn count. For example, 70, 140, 500 and 32s give
        // "70*140/500/32s". Missing parts stay empty: only a width of 140 gives "*140//".
        product.rulerInchWeightYarnCount = "${text(height) ?: ""}*${text(width) ?: ""}/${text(weight) ?: ""}/${picked(R.id.yarnCount)?.value ?: pickedStock?.shaZhi ?: ""}"
        // Returned under "Product", the key OrderAddActivity reads for REQUEST_PRODUCT.
        setResult(Activity.RESULT_OK, Intent().putExtra("Product", product))
        finish()
    }

    /**
     * The presenter may deliver the lists off the main thread, so they are shown on it.
     */
    private fun setBasisList(id: Int, list: MutableList<KeyValue<Int, String>>) = runOnUiThread {
        // The list is stored before the adapter is set, so picked indexes the same list the
        // spinner shows.
        basisLists[id] = list
        // A null value is shown as an empty item, which keeps spinner positions equal to list
        // indexes.
        basisSpinners[id]!!.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, list.map { it.value ?: "" })
    }

    /**
     * Each callback routes its list to the spinner with the matching id.
     */
    override fun setStyleData(list: MutableList<KeyValue<Int, String>>) = setBasisList(R.id.style, list)
    override fun setYarnCountData(list: MutableList<KeyValue<Int, String>>) = setBasisList(R.id.yarnCount, list)
    override fun setCraftsData(list: MutableList<KeyValue<Int, String>>) = setBasisList(R.id.crafts, list)
    override fun setVarietyData(list: MutableList<KeyValue<Int, String>>) = setBasisList(R.id.variety, list)
    override fun setDeviationData(list: MutableList<KeyValue<Int, String>>) = setBasisList(R.id.deviation, list)
    override fun setEdgeSeamData(list: MutableList<KeyValue<Int, String>>) = setBasisList(R.id.edgeSeam, list)
    override fun setLogoData(list: MutableList<KeyValue<Int, String>>) = setBasisList(R.id.logo, list)
    override fun setFactoryAreaData(list: MutableList<KeyValue<Int, String>>) = setBasisList(R.id.factoryArea, list)
    override fun setSizeData(list: MutableList<KeyValue<Int, String>>) = setBasisList(R.id.size, list)
    override fun setBaleData(list: MutableList<KeyValue<Int, String>>) = setBasisList(R.id.bale, list)
    override fun setJacquardData(list: MutableList<KeyValue<Int, String>>) = setBasisList(R.id.jacquard, list)

    override fun setRefreshing(refreshing: Boolean) {
        stockRefresh.isRefreshing = refreshing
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

    companion object {
        /**
         * Eleven ids; the order only decides the order in which initData fills the map.
         */
        private val BASIS_IDS = intArrayOf(
            R.id.style, R.id.yarnCount, R.id.crafts, R.id.variety, R.id.deviation, R.id.edgeSeam,
            R.id.logo, R.id.factoryArea, R.id.size, R.id.bale, R.id.jacquard
        )
    }
}
