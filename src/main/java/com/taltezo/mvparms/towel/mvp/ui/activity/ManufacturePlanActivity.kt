/*
 * Shows production plans in two swipeable tabs, unallocated and allocated, and is reachable
 * through the /main/manufacturePlan route. The pager adapter receives the titles and fragments,
 * and the TabLayout is then linked to that pager.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.ui.adapter.PlanFragmentPagerAdapter
import com.taltezo.mvparms.towel.mvp.ui.fragment.AllocatedPlanFragment
import com.taltezo.mvparms.towel.mvp.ui.fragment.NoAllocatedPlanFragment

@Route(path = "/main/manufacturePlan")
class ManufacturePlanActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manufacture_plan)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        // Titles pair with fragments by index, so both lists must keep the same order: index 0 is
        // unallocated and index 1 is allocated.
        val titles = listOf("未分配","已分配")
        val fragments = listOf(NoAllocatedPlanFragment.newInstance(),AllocatedPlanFragment.newInstance())
        viewPager.adapter = PlanFragmentPagerAdapter(supportFragmentManager,titles,fragments)
        // This is linked after the adapter is set, so the tabs are built from its pages.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
    }
}
