/*
 * Shows orders in pages and reloads them whenever the screen comes back. Every load goes through
 * mPresenter.requestOrderList. It passes true for a fresh first page: on opening, on
 * pull-to-refresh and in onRestart. It passes false for the next page, from the adapter's
 * load-more callback. The presenter switches the swipe spinner through setRefreshing. A tap on a
 * row opens the detail screen with that Order.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.component.DaggerOrderListComponent
import com.taltezo.mvparms.towel.di.factory.OrderListModule
import com.taltezo.mvparms.towel.mvp.contract.OrderListContract
import com.taltezo.mvparms.towel.mvp.presenter.OrderListPresenter
import com.taltezo.mvparms.towel.mvp.ui.adapter.OrderListAdapter
import com.taltezo.mvparms.towel.mvp.ui.decoration.FlagItemDecoration
import javax.inject.Inject

/**
 * 合同列表：下拉刷新、上拉加载，草稿与待审核的合同带角标；点一行看合同详情
 */
@Route(path = "/main/orderList")
class OrderListActivity : BaseActivity<OrderListPresenter>(), OrderListContract.View {
    /**
     * Filled by inject(this) in setupActivityComponent before initData configures the list.
     */
    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager
    @Inject
    lateinit var adapter: OrderListAdapter

    private lateinit var orderRefresh: SwipeRefreshLayout

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerOrderListComponent.builder()
            .appComponent(appComponent)
            .orderListModule(OrderListModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_order_list

    override fun initData(savedInstanceState: Bundle?) {
        orderRefresh = findViewById(R.id.orderRefresh)
        val orderList = findViewById<RecyclerView>(R.id.orderList)
        ArmsUtils.configRecyclerView(orderList, layoutManager)
        // The adapter takes the flags from the first decoration.
        orderList.addItemDecoration(FlagItemDecoration(this))
        orderList.adapter = adapter
        // false asks for the next page; the adapter fires this when the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener({ mPresenter!!.requestOrderList(false) }, orderList)
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/main/order_detail").withObject("Order", adapter.getItem(position)).navigation()
        }
        orderRefresh.setOnRefreshListener { mPresenter!!.requestOrderList(true) }
        // First page when the screen opens.
        mPresenter!!.requestOrderList(true)
    }

    /**
     * Back from another screen (an order may have been added): the list is loaded again.
     */
    override fun onRestart() {
        super.onRestart()
        // onRestart runs only after the screen was stopped, never on first start, so it does not
        // repeat the initial load from initData.
        mPresenter?.requestOrderList(true)
    }

    fun goToAddOrder() {
        // Opens the add-order screen; when the user comes back, onRestart reloads the list.
        ARouter.getInstance().build("/main/orderAdd").navigation()
    }

    override fun getActivity(): Activity = this

    override fun setRefreshing(refreshing: Boolean) {
        // The presenter calls this to start or stop the pull-to-refresh indicator.
        orderRefresh.isRefreshing = refreshing
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun killMyself() {
        finish()
    }
}
