/*
 * Handles login and a user list. login stores the returned User in MyApplication, opens the main
 * route and closes the current screen. requireLogin checks that same stored user and sends the
 * view to LoginActivity when none is set. requestUsers refills the adapter's own backing list in
 * place and then notifies it. Results arrive on the main thread, bound to the view's lifecycle,
 * and errors go to the injected RxErrorHandler.
 */
package com.taltezo.mvparms.towel.mvp.presenter

import android.app.Application
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.mvp.contract.UserContract
import com.taltezo.mvparms.towel.mvp.model.entity.GitHubUser
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.model.entity.User
import com.taltezo.mvparms.towel.mvp.ui.activity.LoginActivity
import com.taltezo.mvparms.towel.mvp.ui.adapter.UserAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Log in, and the user list. The logged-in user is kept by MyApplication; every later call sends it.
 */
class UserPresenter(
    model: UserContract.Model,
    rootView: UserContract.View,
    private var mErrorHandler: RxErrorHandler?,
    private var mAppManager: AppManager?,
    private var mApplication: Application?,
    private val mUsers: List<GitHubUser>,
    private val mAdapter: UserAdapter
) : BasePresenter<UserContract.Model, UserContract.View>(model, rootView) {

    /**
     * Exposes the injected adapter so the view can attach it.
     */
    val adapter get() = mAdapter

    /**
     * True when a user is logged in; else the log in screen opens and the asking screen closes.
     */
    fun requireLogin(): Boolean {
        // The user stored by login in MyApplication is the only check made.
        if (MyApplication.getInstance().user != null) return true
        // The Intent is built on the application context and launched through the view.
        mRootView.launchActivity(Intent(mApplication, LoginActivity::class.java))
        // The calling screen finishes, so the log in screen replaces it.
        mRootView.killMyself()
        return false
    }

    fun login(account: String, password: String) {
        // A loader is shown from the main thread while the request runs on io. There is no retry,
        // so a failed login is sent once.
        mModel.login(account, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<Result<User>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<User>>(mErrorHandler!!) {
                    override fun onNext(res: Result<User>) {
                        // A success without user data is treated as a failure.
                        if (res.isSuccess && res.data != null) {
                            // The user is stored before navigating, so the main screen and every
                            // later request can read it.
                            MyApplication.getInstance().user = res.data
                            ARouter.getInstance().build("/main/main").navigation()
                            mRootView.killMyself()
                        } else {
                            // The server's message is shown even when it is empty.
                            mRootView.showMessage(res.msg)
                        }
                    }
                })
    }

    fun requestUsers() {
        // There is no loading indicator or retry for this list.
        mModel.getUsers(-1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle<Result<List<GitHubUser>>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<Result<List<GitHubUser>>>(mErrorHandler!!) {
                    override fun onNext(res: Result<List<GitHubUser>>) {
                        // On failure the adapter keeps its current rows.
                        if (!res.isSuccess) {
                            mRootView.showMessage(res.msg)
                            return
                        }
                        // The adapter shows its own list.
                        (mAdapter.infos as MutableList<GitHubUser>).apply { clear(); addAll(res.data ?: emptyList()) }
                        // A full redraw, since the whole list was replaced.
                        mAdapter.notifyDataSetChanged()
                    }
                })
    }

    /**
     * Nulls the helpers after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mErrorHandler = null
        mAppManager = null
        mApplication = null
    }
}
