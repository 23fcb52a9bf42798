/*
 * Lists daily reports a page at a time, filtered by operator, product and a date range typed into
 * the header fields. Search, pull-to-refresh and a return from a deleted report all call
 * loadData(true) for the first page, while scrolling to the end calls loadData(false) for the next
 * one. loadData reads the filters fresh on each call and hands them to the presenter. A tapped
 * report goes to the detail screen as JSON, started with REQUEST_DETAIL so that its result comes
 * back to onActivityResult.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.app.prefs.initDateSelect
import com.taltezo.mvparms.towel.component.DaggerDailyListComponent
import com.taltezo.mvparms.towel.di.factory.DailyListModule
import com.taltezo.mvparms.towel.mvp.contract.DailyListContract
import com.taltezo.mvparms.towel.mvp.presenter.DailyListPresenter
import com.taltezo.mvparms.towel.mvp.ui.adapter.DailyListAdapter
import javax.inject.Inject

/**
 * 日报列表：按操作工、产品和日期筛选，下拉刷新，上拉加载更多；点一条日报打开它的详情。
 */
@Route(path = "/main/daily_list")
class DailyListActivity : BaseActivity<DailyListPresenter>(), DailyListContract.View {
    /**
     * Both fields are supplied by the component built in setupActivityComponent; both are lateinit
     * and are first used in initData.
     */
    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager
    @Inject
    lateinit var adapter: DailyListAdapter

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDailyListComponent
                .builder()
                .appComponent(appComponent)
                .module(DailyListModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_daily_list

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextInputEditText>(R.id.beginDate).initDateSelect(this)
        findViewById<TextInputEditText>(R.id.endDate).initDateSelect(this)
        findViewById<View>(R.id.search).setOnClickListener { loadData(true) }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { loadData(true) }
        ArmsUtils.configRecyclerView(findViewById(R.id.recyclerView), layoutManager)
        adapter.isFirstOnly(false)
        // A null item is ignored. Otherwise the report is serialised with Gson under "Daily", the
        // key DailyDetailActivity reads back.
        adapter.setOnItemClickListener { _, _, position ->
            val daily = adapter.getItem(position) ?: return@setOnItemClickListener
            ARouter.getInstance().build("/main/daily_detail")
                    .withString("Daily", Gson().toJson(daily))
                    .navigation(this, REQUEST_DETAIL)
        }
        // Load more reads the filters at the moment it fires, so text edited since the last search
        // also applies to the later pages.
        adapter.setOnLoadMoreListener({ loadData(false) }, findViewById(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        loadData(true)
    }

    /**
     * The filters are read from the fields on every call; a blank field sends no filter.
     */
    private fun loadData(pullToRefresh: Boolean) {
        // Trims the field and turns blank input into null: "  A12 " is sent as "A12", and "   "
        // sends no filter.
        fun filter(id: Int) = findViewById<TextInputEditText>(id).text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        mPresenter?.requestDailyList(pullToRefresh, filter(R.id.filterOperator), filter(R.id.filterProduct),
                filter(R.id.beginDate), filter(R.id.endDate))
    }

    /**
     * A report deleted in its detail comes back as RESULT_OK: the list is loaded again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) loadData(true)
    }

    override fun getActivity(): Activity = this

    override fun setRefreshing(isRefreshing: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = isRefreshing
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun killMyself() {
        finish()
    }

    companion object {
        /**
         * Must differ from any other request code this screen uses, so that onActivityResult can
         * pick out the detail's result.
         */
        const val REQUEST_DETAIL = 1
    }
}
