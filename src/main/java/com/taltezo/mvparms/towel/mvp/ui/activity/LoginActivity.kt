/*
 * Logs a user in: the login button is enabled only when both fields hold text, and login checks
 * the fields again before it hands the account and password to the presenter.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.component.DaggerUserComponent
import com.taltezo.mvparms.towel.di.factory.UserModule
import com.taltezo.mvparms.towel.mvp.contract.UserContract
import com.taltezo.mvparms.towel.mvp.presenter.UserPresenter

/**
 * Log in with account and password (LoginActivity_ViewBinding binds the views).
 */
class LoginActivity : BaseActivity<UserPresenter>(), UserContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder().appComponent(appComponent).userModule(UserModule(this)).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_login

    override fun initData(savedInstanceState: Bundle?) {
        validate()
    }

    /**
     * The account is trimmed but the password is not, so a password made only of spaces counts as
     * filled.
     */
    private val account get() = findViewById<EditText>(R.id.loginAccount).text.toString().trim()
    private val password get() = findViewById<EditText>(R.id.loginPassword).text.toString()

    /**
     * Log in is offered only with both fields filled.
     */
    fun validate() {
        // Run once in initData, so the button is disabled while both fields start out empty.
        findViewById<Button>(R.id.login).isEnabled = account.isNotEmpty() && password.isNotEmpty()
    }

    fun login() {
        // The account is checked first; the presenter gets the account and password only when both
        // are filled.
        when {
            account.isEmpty() -> showMessage(getString(R.string.login_account_empty))
            password.isEmpty() -> showMessage(getString(R.string.login_password_empty))
            else -> mPresenter.login(account, password)
        }
    }

    fun register() {
        // Registration only shows a message here.
        showMessage(getString(R.string.login_register))
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun killMyself() {
        finish()
    }
}
