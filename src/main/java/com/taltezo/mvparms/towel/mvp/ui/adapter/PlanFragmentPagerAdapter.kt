/*
 * Serves a fixed list of fragments to a view pager, with each page's title read from titles at the
 * same index.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/**
 * Pages of fragments with their tab titles, in matching order.
 */
class PlanFragmentPagerAdapter(fm: FragmentManager, private val titles: List<String>, private val fragments: List<Fragment>) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * The page count comes from fragments alone. titles must therefore hold at least as many
     * entries, or getPageTitle throws an index error.
     */
    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
