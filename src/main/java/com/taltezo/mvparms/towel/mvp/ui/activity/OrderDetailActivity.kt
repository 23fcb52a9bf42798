/*
 * Shows one order passed in by route: its fields fill a list header, and its products load into a
 * swipe-refresh list with load-more paging. Dagger supplies the presenter, layout manager and
 * adapter, and ARouter supplies `order`. Both injections must finish before initData, which reads
 * `order` throughout. Tapping a product child view asks the presenter for that product's flow. The
 * presenter answers through the View callbacks at the end, and showOrderFlow opens a single reused
 * dialog.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.LinearLayout
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.component.DaggerOrderDetailComponent
import com.taltezo.mvparms.towel.di.factory.OrderDetailModule
import com.taltezo.mvparms.towel.mvp.contract.OrderDetailContract
import com.taltezo.mvparms.towel.mvp.model.entity.Order
import com.taltezo.mvparms.towel.mvp.model.entity.OrderFlow
import com.taltezo.mvparms.towel.mvp.model.entity.Product
import com.taltezo.mvparms.towel.mvp.presenter.OrderDetailPresenter
import com.taltezo.mvparms.towel.mvp.ui.adapter.ProductListAdapter
import com.taltezo.mvparms.towel.mvp.ui.widget.LoadingDialog
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_order_detail.*

@Route(path = "/main/order_detail")
class OrderDetailActivity : BaseActivity<OrderDetailPresenter>(), OrderDetailContract.View {
    // Filled by ARouter.inject from the "Order" extra. Reading it before that injection throws,
    // because it is lateinit.
    @Autowired(name = "Order")
    lateinit var order: Order
    @Inject
    lateinit var mLayoutManager: LinearLayoutManager

    @Inject
    lateinit var mAdapter: ProductListAdapter

    // Built on the first showOrderFlow call and kept for later calls, so the dialog and its views
    // are reused.
    private var orderFlowDialog: MaterialDialog? = null
    override val context: Context
        get() = this

    // Dagger injection comes first so that mPresenter, mLayoutManager and mAdapter exist. The
    // route injection then sets `order`.
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerOrderDetailComponent
                .builder()
                .appComponent(appComponent)
                .orderDetailModule(OrderDetailModule(this))
                .build()
                .inject(this)
        ARouter.getInstance().inject(this)
    }


    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_order_detail

    // The toolbar, the list and the header must be set up before the first request, because the
    // request's results and refresh state go to these views.
    override fun initData(savedInstanceState: Bundle?) {
        initToolbar()
        initRecyclerView()
        initAdapter()

        productList.adapter = mAdapter
        // The first load passes true, as swipe refresh does. Only load-more passes false.
        mPresenter!!.requestProducts(true, order.autoid)
    }


    private fun initToolbar() {
        setSupportActionBar(toolbar)
        toolbar!!.setNavigationOnClickListener({ killMyself() })
    }

    private fun initRecyclerView() {
        // A pull restarts the load for the same order id with the same true flag as the first
        // load.
        mSwipeRefreshLayout.setOnRefreshListener { mPresenter!!.requestProducts(true, order.autoid) }
        ArmsUtils.configRecyclerView(productList, mLayoutManager)
    }

    private fun initAdapter() {

        // With a non-null root, inflate attaches the layout to that new LinearLayout and returns
        // the LinearLayout. The header is therefore this wrapper, and the lookups below search
        // inside it.
        val headerView = layoutInflater.inflate(R.layout.recycle_product_entry_list_header, LinearLayout(this))

        val clientName = headerView.findViewById<TextView>(R.id.clientName)
        clientName.text = order.people

        val orderNumber = headerView.findViewById<TextView>(R.id.orderNumber)
        orderNumber.text = order.number

        val submissionTime = headerView.findViewById<TextView>(R.id.submissionTime)
        submissionTime.text = order.createTime

        val orderCreator = headerView.findViewById<TextView>(R.id.orderCreator)
        orderCreator.text = order.orderEmpName

        val orderName = headerView.findViewById<TextView>(R.id.orderName)
        orderName.text = order.comPactName

        val deliveryDate = headerView.findViewById<TextView>(R.id.deliveryDate)
        deliveryDate.text = order.deliveryTime

        val advance = headerView.findViewById<TextView>(R.id.advance)
        advance.text = order.otherone

        val payingBank = headerView.findViewById<TextView>(R.id.payingBank)
        payingBank.text = order.othertwo

        val remittanceDate = headerView.findViewById<TextView>(R.id.remittanceDate)
        remittanceDate.text = order.hkTime

        val taxRate = headerView.findViewById<TextView>(R.id.taxRate)
        // A positive isKp shows kpValue as a percentage: kpValue 13 becomes "13%". Zero or a
        // negative value shows the noInvoicing string.
        taxRate.text = if (order.isKp > 0) "${order.kpValue}%" else getString(R.string.noInvoicing)

        val weaveDemand = headerView.findViewById<TextView>(R.id.weaveDemand)
        weaveDemand.text = order.forCreate

        val bleachAndDyedDemand = headerView.findViewById<TextView>(R.id.bleachAndDyedDemand)
        bleachAndDyedDemand.text = order.forColoration

        val bathrobeDemand = headerView.findViewById<TextView>(R.id.bathrobeDemand)
        bathrobeDemand.text = order.forYuPao

        val sewDemand = headerView.findViewById<TextView>(R.id.sewDemand)
        sewDemand.text = order.forSew

        val note = headerView.findViewById<TextView>(R.id.note)
        note.text = order.otherThings


        // The header shows the order fields just above, taken once from `order`. A refresh does
        // not rebuild it.
        mAdapter.setHeaderView(headerView)
        mAdapter.isFirstOnly(false)
        // Reaching the end of productList asks for the next page with the false flag.
        mAdapter.setOnLoadMoreListener({
            mPresenter!!.requestProducts(false, order.autoid)
        }, productList)
        // The tapped row's data item is cast to Product. Its autoid and the order's autoid select
        // the flow to fetch.
        mAdapter.setOnItemChildClickListener({ adapter, _, position ->
            val product = adapter.data[position] as Product
            mPresenter!!.requestOrderFlow(order.autoid, product.autoid)
        })
    }

    //接下来是响应MVP的一些方法
    override fun showLoading() {
        LoadingDialog.LoadingDialogs.show(this)
    }

    override fun hideLoading() {
        LoadingDialog.LoadingDialogs.hide(this)
    }

    // The presenter uses this to start or stop the swipe indicator. It is separate from the
    // loading dialog.
    override fun setRefreshing(isSwipeRefresh: Boolean) {
        mSwipeRefreshLayout.isRefreshing = isSwipeRefresh
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    // A null flow, or a null field in it, sets null text, and a TextView shows null text as empty.
    override fun showOrderFlow(flow: OrderFlow?) {
        // cancelable(false) keeps back presses and outside touches from closing the dialog.
        if (orderFlowDialog == null) orderFlowDialog = MaterialDialog.Builder(this)
                .title(R.string.orderFlow)
                .customView(R.layout.dialog_order_flow, true)
                .positiveText(R.string.ok)
                .cancelable(false)
                .build()
        // Each lookup goes through the custom view on every call. The same views are rewritten
        // each time, so no earlier flow's values are left behind.
        orderFlowDialog?.customView?.findViewById<TextView>(R.id.manufactureWeight)?.text = flow?.createNum
        orderFlowDialog?.customView?.findViewById<TextView>(R.id.orderWeight)?.text = flow?.num
        orderFlowDialog?.customView?.findViewById<TextView>(R.id.planWeight)?.text = flow?.planNum
        orderFlowDialog?.customView?.findViewById<TextView>(R.id.sendDyeWeight)?.text = flow?.sendPrNum
        orderFlowDialog?.customView?.findViewById<TextView>(R.id.receiveDyeWeight)?.text = flow?.recePrNum
        orderFlowDialog?.customView?.findViewById<TextView>(R.id.endProductWeight)?.text = flow?.cpNum
        orderFlowDialog?.customView?.findViewById<TextView>(R.id.halfProductWeight)?.text = flow?.bcpNum
        orderFlowDialog?.customView?.findViewById<TextView>(R.id.shipWeight)?.text = flow?.sendNum
        orderFlowDialog?.show()
    }
}
