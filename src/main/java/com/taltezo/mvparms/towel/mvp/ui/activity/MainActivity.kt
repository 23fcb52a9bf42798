/*
 * Builds the tabbed main screen once the user presenter allows it, and routes back presses and
 * feedback through it. setupActivityComponent injects both presenters. initData then checks the
 * login and builds four fragments and four titles in matching order. It wires them into a
 * ViewPager and a TabLayout. Because initData can return before viewPager is set, onBackPressed
 * checks that it is initialized before reading it. userPresenter sits beside the base class's
 * mPresenter, so onDestroy ends it explicitly.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.app.FragmentBackHandler
import com.taltezo.mvparms.towel.component.DaggerMainComponent
import com.taltezo.mvparms.towel.di.factory.MainModule
import com.taltezo.mvparms.towel.di.factory.UserModule
import com.taltezo.mvparms.towel.mvp.contract.MainContract
import com.taltezo.mvparms.towel.mvp.contract.UserContract
import com.taltezo.mvparms.towel.mvp.presenter.MainPresenter
import com.taltezo.mvparms.towel.mvp.presenter.UserPresenter
import com.taltezo.mvparms.towel.mvp.ui.adapter.PlanFragmentPagerAdapter
import com.taltezo.mvparms.towel.mvp.ui.fragment.BusinessFragment
import com.taltezo.mvparms.towel.mvp.ui.fragment.HomeFragment
import com.taltezo.mvparms.towel.mvp.ui.fragment.MeFragment
import com.taltezo.mvparms.towel.mvp.ui.fragment.ProductionFragment

/**
 * The main screen: the Home, Production, Business and Me tabs, for a logged-in user.
 */
@Route(path = "/main/main")
class MainActivity : BaseActivity<MainPresenter>(), MainContract.View, UserContract.View {

    /**
     * Second presenter, for the user contract; initData calls it before anything else, so it must
     * be set by the time initData runs.
     */
    lateinit var userPresenter: UserPresenter

    /**
     * Stays uninitialized when initData returns early for a missing login.
     */
    private lateinit var viewPager: ViewPager

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Both modules receive this activity, which serves as MainContract.View and
        // UserContract.View at once.
        DaggerMainComponent.builder().appComponent(appComponent).mainModule(MainModule(this)).userModule(UserModule(this))
                .build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_main

    override fun initData(savedInstanceState: Bundle?) {
        // When requireLogin returns false the tabs are never built and the screen stays empty.
        if (!userPresenter.requireLogin()) return
        // Titles and fragments are paired by index, so the two lists must keep the same order:
        // index 0 is Home, index 3 is Me.
        val titles = listOf(R.string.home, R.string.production, R.string.business, R.string.me).map { getString(it) }
        val fragments = listOf(HomeFragment.newInstance(), ProductionFragment.newInstance(), BusinessFragment.newInstance(), MeFragment.newInstance())
        viewPager = findViewById(R.id.viewPager)
        // With the limit equal to the page count (4), every tab is kept once created instead of
        // being torn down when it scrolls off screen.
        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = PlanFragmentPagerAdapter(supportFragmentManager, titles, fragments)
        // The tab labels come from the adapter's page titles, which here are the titles list
        // above.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
    }

    /**
     * The shown tab may take the back press (FragmentBackHandler) before the screen closes.
     */
    override fun onBackPressed() {
        if (!::viewPager.isInitialized) return super.onBackPressed()
        // The fragment is looked up by the visible page index; for example, on the Me tab
        // currentItem is 3.
        val fragment = (viewPager.adapter as PlanFragmentPagerAdapter).getItem(viewPager.currentItem)
        // A true result means the tab consumed the press, so the screen neither pops nor closes.
        if (fragment is FragmentBackHandler && fragment.onBackPressed()) return
        super.onBackPressed()
    }

    /**
     * The Me tab's feedback goes through this screen's MainPresenter.
     */
    fun submitFeedback(feedback: String) {
        mPresenter.submitFeedback(feedback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // userPresenter is not the base class's presenter, so it is ended here after the base
        // cleanup.
        userPresenter.onDestroy()
    }

    override fun killMyself() {
        finish()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }
}
