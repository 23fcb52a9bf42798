/*
 * Shows the business-management menu, a RecyclerView of four fixed entries, each opening its route
 * through ARouter when tapped. Dagger fills the layout manager and adapter in
 * setupFragmentComponent. That must happen before initData, because reading either lateinit field
 * earlier throws. initView inflates the layout, and the synthetic recyclerView reference resolves
 * against that inflated view.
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
import com.jess.arms.utils.Preconditions
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.app.FragmentBackHandler
import com.taltezo.mvparms.towel.component.DaggerBusinessComponent
import com.taltezo.mvparms.towel.di.factory.BusinessModule
import com.taltezo.mvparms.towel.mvp.contract.BusinessContract
import com.taltezo.mvparms.towel.mvp.model.entity.Menu
import com.taltezo.mvparms.towel.mvp.presenter.BusinessPresenter
import com.taltezo.mvparms.towel.mvp.ui.adapter.MenuAdapter
import kotlinx.android.synthetic.main.fragment_business.*
import javax.inject.Inject

/**
 * 业务管理
 */
class BusinessFragment : BaseFragment<BusinessPresenter>(), FragmentBackHandler, BusinessContract.View {

    /**
     * Returns null while the fragment is not attached to a context.
     */
    override val fragmentContext: Context?
        get() = context

    @Inject
    lateinit var mLayoutManager: RecyclerView.LayoutManager
    @Inject
    lateinit var mAdapter: MenuAdapter

    companion object {
        fun newInstance(): BusinessFragment {
            return BusinessFragment()
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerBusinessComponent.builder().appComponent(appComponent)
                .businessModule(BusinessModule(this)).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_business, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager)

        // The item is looked up at click time, so the route follows whatever data the adapter
        // holds then.
        mAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build(mAdapter.getItem(position)?.route).navigation()
        }
        recyclerView.adapter = mAdapter

        // Names come from string resources, which are reachable only while the fragment is
        // attached.
        val menus = mutableListOf<Menu>()
        menus.apply {
            add(Menu().apply { iconResId = R.drawable.ic_order_add;name = resources.getString(R.string.orderAdd);route = "/main/orderAdd" })
            add(Menu().apply { iconResId = R.drawable.ic_order;name = resources.getString(R.string.orderList);route = "/main/orderList" })
            add(Menu().apply { iconResId = R.drawable.ic_user;name = resources.getString(R.string.clientMessage);route = "/main/client_add" })
            add(Menu().apply { iconResId = R.drawable.ic_plan_unprocessed;name = resources.getString(R.string.manufacturePlan);route = "/main/manufacturePlan" })
        }
        // Each menu is appended after the adapter is set on the list, so it goes to the end of any
        // data already present.
        for (menu in menus) {
            mAdapter.addData(menu)
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Always reports false, so this fragment never claims the back press.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Checks the message for null before showing it in a snackbar.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

}
