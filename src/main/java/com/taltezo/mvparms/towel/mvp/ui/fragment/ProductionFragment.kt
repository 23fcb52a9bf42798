/*
 * Shows a fixed list of production menu entries and opens each entry's screen by its ARouter
 * route. initData builds six Menu items through menu(), in display order. A tap looks up the
 * tapped item's route and navigates to it, and the presenter is not asked for anything.
 */
package com.taltezo.mvparms.towel.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.component.DaggerProductionComponent
import com.taltezo.mvparms.towel.di.factory.MenuModule
import com.taltezo.mvparms.towel.mvp.contract.ProductionContract
import com.taltezo.mvparms.towel.mvp.model.entity.Menu
import com.taltezo.mvparms.towel.mvp.presenter.ProductionPresenter
import com.taltezo.mvparms.towel.mvp.ui.adapter.MenuAdapter
import javax.inject.Inject

/**
 * 生产管理: the production screens, each opened by its route.
 */
class ProductionFragment : BaseFragment<ProductionPresenter>(), ProductionContract.View {

    /**
     * Exposes the fragment's context to the contract; it is null while the fragment is detached.
     */
    override val fragmentContext: Context?
        get() = context

    @Inject
    lateinit var mLayoutManager: RecyclerView.LayoutManager
    @Inject
    lateinit var mAdapter: MenuAdapter

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerProductionComponent.builder().appComponent(appComponent).menuModule(MenuModule(this)).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_production, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager)
        // The route is read from the item at the moment of the tap, so reordering the list below
        // changes which screen each position opens.
        mAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build(mAdapter.getItem(position)?.route).navigation()
        }
        recyclerView.adapter = mAdapter
        // The order here is the display order, and each route must match a registered ARouter
        // path; "/main/daily_entry" opens DailyEntryActivity, as DailyTest relies on.
        mAdapter.setNewData(listOf(
                menu(R.drawable.ic_daily_entry, R.string.dailyEntry, "/main/daily_entry"),
                menu(R.drawable.ic_daily_list, R.string.dailyList, "/main/daily_list"),
                menu(R.drawable.ic_dye_order, R.string.dyeOrderList, "/main/dye_order_list"),
                menu(R.drawable.ic_dye_receive, R.string.dyeReceive, "/main/dye_receive"),
                menu(R.drawable.ic_stock, R.string.stock, "/main/stock"),
                menu(R.drawable.ic_stock_out, R.string.stockOutList, "/main/stock_out_list")))
    }

    /**
     * Resolves the name string when the menu is built, so the fragment must be attached; the icon
     * stays a resource id for the adapter.
     */
    private fun menu(icon: Int, name: Int, route: String) = Menu().apply { iconResId = icon; this.name = getString(name); this.route = route }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    companion object {
        fun newInstance() = ProductionFragment()
    }
}
