/*
 * Builds the home page from presenter data. It shows a four-column grid of quick entries that
 * navigate by route, plus a bar chart, a pie summary and announcements drawn as plain child views.
 * initData attaches the presenter's adapter, asks the presenter to fill the entries, then requests
 * the home data. The presenter answers through the three setters, and each one clears its
 * container before rebuilding it, so repeated calls replace content rather than append. The
 * setters read view!!, so they throw if called while the fragment has no view.
 */
package com.taltezo.mvparms.towel.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseFragment
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.component.DaggerHomeComponent
import com.taltezo.mvparms.towel.di.factory.HomeModule
import com.taltezo.mvparms.towel.mvp.contract.HomeContract
import com.taltezo.mvparms.towel.mvp.model.entity.Announcement
import com.taltezo.mvparms.towel.mvp.model.entity.BarChartData
import com.taltezo.mvparms.towel.mvp.model.entity.PieData
import com.taltezo.mvparms.towel.mvp.model.entity.QuickEntryItem
import com.taltezo.mvparms.towel.mvp.presenter.HomePresenter

/**
 * 首页: the quick entries, the order charts (drawn with plain views) and the announcements.
 */
class HomeFragment : BaseFragment<HomePresenter>(), HomeContract.View {

    /**
     * Gives the presenter the fragment's context, which is null while the fragment is not
     * attached.
     */
    override val fragmentContext: Context?
        get() = context

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerHomeComponent.builder().appComponent(appComponent).homeModule(HomeModule(this)).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_home, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        val quickEntry = view!!.findViewById<RecyclerView>(R.id.quickEntryList)
        ArmsUtils.configRecyclerView(quickEntry, GridLayoutManager(context, 4))
        // Tapping an entry opens the ARouter path held in its route field.
        mPresenter.adapter.setOnItemClickListener(object : DefaultAdapter.OnRecyclerViewItemClickListener<QuickEntryItem> {
            override fun onItemClick(view: View, viewType: Int, data: QuickEntryItem, position: Int) {
                ARouter.getInstance().build(data.route).navigation()
            }
        })
        quickEntry.adapter = mPresenter.adapter
        // The listener and adapter are set before initQuickEntry fills the data, so the first rows
        // shown are already clickable.
        mPresenter.initQuickEntry()
        mPresenter.requestHomeData()
    }

    /**
     * Labels and values are paired by index, and extra entries in the longer list are dropped.
     * Each row splits its width by layout weight: bar gets value and barRest gets max - value, so
     * the largest value fills its row. For values 3 and 5, max is 5, so the first row is weighted
     * 3:2 and the second 5:0. With no values nothing is drawn.
     */
    override fun setBarChartData(data: BarChartData) {
        val chart = view!!.findViewById<LinearLayout>(R.id.barChart)
        chart.removeAllViews()
        val max = data.values.max() ?: 0
        data.labels.zip(data.values).forEach { (label, value) ->
            val row = layoutInflater.inflate(R.layout.item_bar, chart, false)
            row.findViewById<TextView>(R.id.barLabel).text = label
            row.findViewById<TextView>(R.id.barValue).text = value.toString()
            (row.findViewById<View>(R.id.bar).layoutParams as LinearLayout.LayoutParams).weight = value.toFloat()
            (row.findViewById<View>(R.id.barRest).layoutParams as LinearLayout.LayoutParams).weight = (max - value).toFloat()
            chart.addView(row)
        }
    }

    /**
     * Each slice becomes one coloured text line. Its share uses integer division and rounds down,
     * so values 1, 1 and 1 give 33 each. A total of 0 passes 0 instead of dividing by zero.
     * Colours cycle through four entries, so the fifth slice reuses the first colour.
     */
    override fun setOrderPieChartData(data: List<PieData>) {
        val chart = view!!.findViewById<LinearLayout>(R.id.pieChart)
        chart.removeAllViews()
        val total = data.sumBy { it.value }
        val colors = intArrayOf(R.color.pie1, R.color.pie2, R.color.pie3, R.color.pie4)
        data.forEachIndexed { i, slice ->
            chart.addView(TextView(context).apply {
                text = getString(R.string.pieSlice, slice.name, slice.value, if (total == 0) 0 else slice.value * 100 / total)
                setTextColor(ContextCompat.getColor(context, colors[i % colors.size]))
            })
        }
    }

    /**
     * Inflates one row per notice in list order; an empty list leaves the container empty.
     */
    override fun setAnnouncement(data: List<Announcement>) {
        val list = view!!.findViewById<LinearLayout>(R.id.announcementList)
        list.removeAllViews()
        data.forEach { notice ->
            val row = layoutInflater.inflate(R.layout.item_announcement, list, false)
            row.findViewById<TextView>(R.id.announcementTitle).text = notice.title
            row.findViewById<TextView>(R.id.announcementContent).text = notice.content
            list.addView(row)
        }
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    companion object {
        fun newInstance() = HomeFragment()
    }
}
