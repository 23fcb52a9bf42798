/*
 * Collects a new contract's client, fields, products and attachments, then hands them to
 * OrderAddPresenter. initData binds the views and listeners and requests the client list with no
 * search text. A tap on a client stores the choice in clientListAdapter.selected. The product
 * screen and the file picker answer through onActivityResult, which appends rows to
 * productAndFileAdapter. submit validates in a fixed order and builds an Order from the form.
 * reset returns every input to its default, and the view hooks let the presenter show loading,
 * messages and close the screen.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.component.DaggerOrderAddComponent
import com.taltezo.mvparms.towel.di.factory.OrderAddModule
import com.taltezo.mvparms.towel.mvp.contract.OrderAddContract
import com.taltezo.mvparms.towel.mvp.model.entity.Order
import com.taltezo.mvparms.towel.mvp.model.entity.Product
import com.taltezo.mvparms.towel.mvp.model.entity.ProductAndFile
import com.taltezo.mvparms.towel.mvp.model.enums.OrderClassify
import com.taltezo.mvparms.towel.mvp.presenter.OrderAddPresenter
import com.taltezo.mvparms.towel.mvp.ui.adapter.ClientListAdapter
import com.taltezo.mvparms.towel.mvp.ui.adapter.ProductAndFileAdapter
import com.taltezo.mvparms.towel.mvp.ui.widget.LoadingDialog
import java.io.File
import javax.inject.Inject

/**
 * 新增合同：选客户，填合同，添加产品与附件，提交
 */
@Route(path = "/main/orderAdd")
class OrderAddActivity : BaseActivity<OrderAddPresenter>(), OrderAddContract.View {
    /**
     * These adapters and the layout manager are filled by inject(this) in setupActivityComponent,
     * which must run before initData uses them.
     */
    @Inject
    lateinit var clientListAdapter: ClientListAdapter
    @Inject
    lateinit var layoutManager: LinearLayoutManager
    @Inject
    lateinit var productAndFileAdapter: ProductAndFileAdapter

    private lateinit var clientSearch: EditText
    private lateinit var orderName: EditText
    private lateinit var orderNumber: EditText
    private lateinit var orderClassify: Spinner
    private lateinit var deliveryDate: EditText

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerOrderAddComponent.builder()
            .appComponent(appComponent)
            .orderAddModule(OrderAddModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_order_add

    override fun initData(savedInstanceState: Bundle?) {
        clientSearch = findViewById(R.id.clientSearch)
        orderName = findViewById(R.id.orderName)
        orderNumber = findViewById(R.id.orderNumber)
        orderClassify = findViewById(R.id.orderClassify)
        deliveryDate = findViewById(R.id.deliveryDate)
        // Spinner positions follow OrderClassify.values() order; submit relies on this to map a
        // position back to its type.
        orderClassify.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, OrderClassify.values().map { it.title })

        val clientList = findViewById<RecyclerView>(R.id.clientList)
        ArmsUtils.configRecyclerView(clientList, layoutManager)
        clientList.adapter = clientListAdapter
        // The selection lives in the adapter; tapping another row replaces it, and submit reads it
        // back.
        clientListAdapter.setOnItemClickListener { _, _, position -> clientListAdapter.selected = clientListAdapter.getItem(position) }
        // The injected layout manager belongs to the client list; this list needs its own.
        val productList = findViewById<RecyclerView>(R.id.productList)
        ArmsUtils.configRecyclerView(productList, LinearLayoutManager(this))
        productList.adapter = productAndFileAdapter

        findViewById<android.view.View>(R.id.searchClient).setOnClickListener {
            // A blank search box becomes null, the same argument initData sends when the screen
            // opens.
            mPresenter!!.requestClientList(clientSearch.text.toString().trim().ifEmpty { null })
        }
        findViewById<android.view.View>(R.id.addProduct).setOnClickListener {
            // The product screen answers under REQUEST_PRODUCT with RESULT_OK and a "Product"
            // extra.
            ARouter.getInstance().build("/main/product_for_order").navigation(this, REQUEST_PRODUCT)
        }
        findViewById<android.view.View>(R.id.addFile).setOnClickListener {
            // Any MIME type is accepted, but only openable content, so openInputStream can read
            // whatever is picked.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_FILE)
        }
        mPresenter!!.requestClientList(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a missing Intent adds no row.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == REQUEST_PRODUCT) {
            val item = ProductAndFile(ProductAndFile.PRODUCT)
            // ProductForOrderActivity puts its result under this same "Product" key.
            item.product = data.getSerializableExtra("Product") as Product
            productAndFileAdapter.addData(item)
        } else if (requestCode == REQUEST_FILE) {
            val uri = data.data ?: return
            // The picked file is copied, so it can still be sent when the source is gone.
            val name = uri.lastPathSegment?.substringAfterLast('/') ?: "attachment"
            // The millisecond prefix keeps two picks with the same name from overwriting each
            // other's copy in cacheDir.
            val copy = File(cacheDir, "${System.currentTimeMillis()}_$name")
            // If the stream cannot be opened (null), the pick is dropped and no row is added.
            contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } } ?: return
            val item = ProductAndFile(ProductAndFile.FILE)
            item.attachment.localPath = copy.path
            item.attachment.fileName = name
            productAndFileAdapter.addData(item)
        }
    }

    override fun reset() {
        clientSearch.setText("")
        clientListAdapter.selected = null
        orderName.setText("")
        orderNumber.setText("")
        orderClassify.setSelection(0)
        deliveryDate.setText("")
        // A fresh empty list clears the product rows and the attachment rows together.
        productAndFileAdapter.setNewData(ArrayList())
    }

    fun submit() {
        val client = clientListAdapter.selected
        // Checks run in order and only the first failure is shown: with no client and no name,
        // only clientRequired appears. 0 means every check passed.
        val message = when {
            client == null -> R.string.clientRequired
            orderName.text.isBlank() -> R.string.orderNameRequired
            // Only the adapter's products are counted, so attachments alone do not satisfy this
            // check.
            productAndFileAdapter.products.isEmpty() -> R.string.productRequired
            else -> 0
        }
        if (message != 0) {
            showMessage(getString(message))
            return
        }
        val order = Order()
        order.comPactName = orderName.text.toString().trim()
        order.number = orderNumber.text.toString().trim()
        // The spinner position indexes values() directly, matching the order set in initData.
        order.type = OrderClassify.values()[orderClassify.selectedItemPosition].type
        order.deliveryTime = deliveryDate.text.toString().trim()
        // client is non-null here, because the null case returned above with a message.
        mPresenter!!.submit(client!!, order)
    }

    override fun getActivity(): Activity = this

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
         * Request codes that tell onActivityResult which picker answered.
         */
        const val REQUEST_PRODUCT = 1
        const val REQUEST_FILE = 2
    }
}
