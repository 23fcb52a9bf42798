/*
 * Shows a list of stock-out orders with a drop-down filter menu, pull-to-refresh and paging on
 * scroll, and lets the user review an order through a dialog. Dagger injects the layout manager,
 * the list adapter and the presenter. Every list request goes from the filter menu adapter's
 * callback to the presenter. The presenter then calls back through the view methods to show
 * loading, show messages and stop the refresh indicator. A tap on a row opens the review form,
 * checks its two text fields and sends the result to the presenter.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatCheckBox
import android.support.v7.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.baiiu.filter.DropDownMenu
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.component.DaggerStockOutListComponent
import com.taltezo.mvparms.towel.di.factory.StockOutListModule
import com.taltezo.mvparms.towel.mvp.contract.StockOutListContract
import com.taltezo.mvparms.towel.mvp.presenter.StockOutListPresenter
import com.taltezo.mvparms.towel.mvp.ui.adapter.StockOutDropMenuAdapter
import com.taltezo.mvparms.towel.mvp.ui.adapter.StockOutListAdapter
import com.taltezo.mvparms.towel.mvp.ui.widget.LoadingDialog
import javax.inject.Inject

/**
 * ARouter registers this activity under this path, so other screens can open it by path.
 */
@Route(path = "/main/stock_out_list")
class StockOutListActivity : BaseActivity<StockOutListPresenter>(),
        StockOutListContract.View {

    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager
    @Inject
    lateinit var adapter: StockOutListAdapter

    /**
     * Built lazily on first use and then reused for every review, so the text typed into the form
     * stays between openings.
     */
    private val reviewDialog by lazy {
        MaterialDialog.Builder(this)
                .title(R.string.verify)
                .customView(R.layout.dialog_stock_out_review_form, true)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .build()
    }

    /**
     * The callback closes the drop-down menu first. It then passes the pull-to-refresh flag and
     * the seven filter values straight to the presenter's list request.
     */
    private val dropMenuAdapter = StockOutDropMenuAdapter(this, listOf("筛选", "类型", "状态"),
            fragmentManager
    ) { pullToRefresh: Boolean, orderType: Int?, outboundOrderNumber: String?, status: Int?, orderMessage: String?,
        expressDelivery: String?, checkBeginTime: String?, checkEndTime: String? ->
        findViewById<DropDownMenu>(R.id.dropDownMenu).close()
        mPresenter?.requestStockOutList(pullToRefresh, orderType, outboundOrderNumber, status, orderMessage, expressDelivery,
                checkBeginTime, checkEndTime)
    }

    /**
     * Gives the contract's context as this activity.
     */
    override val context: Context
        get() = this

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerStockOutListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .stockOutListModule(StockOutListModule(this))
                .build()
                .inject(this)
    }

    /**
     * The recycler view and adapter are set up before the first load, so results from the
     * first-page request have a place to show.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initRecyclerView()
        initAdapter()
        initDropDownMenu()
        //获取第一页数据
        dropMenuAdapter.loadData(true)
    }

    private fun initDropDownMenu() {
        findViewById<DropDownMenu>(R.id.dropDownMenu).setMenuAdapter(dropMenuAdapter)
    }

    private fun initRecyclerView() {
        // Pulling down reloads from the first page with the current filters.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            dropMenuAdapter.loadData(true)
        }
        ArmsUtils.configRecyclerView(findViewById(R.id.recyclerView), layoutManager)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private fun initAdapter() {
        adapter.isFirstOnly(false)
        // Rows whose item or id is null are ignored.
        adapter.setOnItemClickListener { _, _, position ->
            val stockOutId = adapter.getItem(position)?.id ?: return@setOnItemClickListener
            review(position, stockOutId)
        }
        // Reaching the end of the list asks for the next page; false marks it as not a refresh.
        adapter.setOnLoadMoreListener({ dropMenuAdapter.loadData(false) }, findViewById(R.id.recyclerView))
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

    /**
     * The presenter calls this to start or stop the swipe indicator once a request ends.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = isRefreshing
    }

    private fun review(position: Int, stockOutId: Int) {
        reviewDialog.show()
        // The positive button's listener is set again on each call, so a click uses the position
        // and id of the row tapped last. It runs this code instead of closing the dialog on its
        // own. That is why a failed check returns with the form still open, and only a successful
        // submit reaches the explicit dismiss below.
        reviewDialog.getActionButton(DialogAction.POSITIVE).setOnClickListener { _ ->
            val expressDelivery =
                    reviewDialog.customView?.findViewById<TextInputEditText>(R.id.expressDelivery)?.text.toString()
            val expressDeliveryNumber =
                    reviewDialog.customView?.findViewById<TextInputEditText>(R.id.expressDeliveryNumber)?.text.toString()
            val through = reviewDialog.customView?.findViewById<AppCompatCheckBox>(R.id.through)?.isChecked
            if (expressDelivery.isBlank()) {
                ArmsUtils.makeText(this, String.format(this.resources.getString(R.string.not_null), this.resources.getString(R.string.expressDelivery)))
                return@setOnClickListener
            }
            if (expressDeliveryNumber.isBlank()) {
                ArmsUtils.makeText(this, String.format(this.resources.getString(R.string.not_null), this.resources.getString(R.string.expressDeliveryNumber)))
                return@setOnClickListener
            }

            // The checkbox state becomes a status code. Checked gives 2, while unchecked or a
            // missing checkbox (null) gives 1.
            mPresenter?.review(position, stockOutId, expressDelivery, expressDeliveryNumber,
                    if (through == true) 2 else 1)
            reviewDialog.dismiss()
        }
    }

    /**
     * Asks for confirmation first and sends the cancel request only when the user presses OK.
     */
    private fun cancelReview(position: Int, stockOutId: Int) {
        MaterialDialog.Builder(this)
                .title(R.string.tips).content(R.string.are_you_sure_to_cancel).positiveText(R.string.ok).negativeText(R.string.cancel)
                .onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                    mPresenter?.cancelReview(position, stockOutId)
                })
                .build()
                .show()
    }

    /**
     * Gives the layout resource for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_stock_out_list
}
