/*
 * Shows the users in a vertical list. The activity only wires views, while the injected presenter
 * owns both the adapter and the request. initData reads mPresenter, so it relies on
 * setupActivityComponent having injected it first. Messages coming back from the presenter are
 * shown as a snackbar.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.component.DaggerUserComponent
import com.taltezo.mvparms.towel.di.factory.UserModule
import com.taltezo.mvparms.towel.mvp.contract.UserContract
import com.taltezo.mvparms.towel.mvp.presenter.UserPresenter

/**
 * The list of users.
 */
@Route(path = "/main/user")
class UserActivity : BaseActivity<UserPresenter>(), UserContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The builder passes this activity to UserModule, and inject(this) fills mPresenter.
        DaggerUserComponent.builder().appComponent(appComponent).userModule(UserModule(this)).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_user

    override fun initData(savedInstanceState: Bundle?) {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        ArmsUtils.configRecyclerView(recyclerView, LinearLayoutManager(this))
        // The adapter is attached before requestUsers, so rows show up as soon as the presenter
        // fills the adapter's data.
        recyclerView.adapter = mPresenter.adapter
        mPresenter.requestUsers()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }
}
