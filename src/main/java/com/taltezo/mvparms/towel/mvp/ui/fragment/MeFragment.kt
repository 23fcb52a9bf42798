/*
 * Builds the 我的 page: it shows the current user's name and wires three entries. Change password
 * collects two fields in a dialog and hands them to the presenter. Feedback text is handed to the
 * hosting MainActivity. The user list opens by the ARouter path that UserActivity is registered
 * under. The name is set only in initData, from the user MyApplication holds at that moment.
 */
package com.taltezo.mvparms.towel.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.component.DaggerMeComponent
import com.taltezo.mvparms.towel.di.factory.MeModule
import com.taltezo.mvparms.towel.mvp.contract.MeContract
import com.taltezo.mvparms.towel.mvp.presenter.MePresenter
import com.taltezo.mvparms.towel.mvp.ui.activity.MainActivity

/**
 * 我的: the logged-in user, change password, feedback, the user list.
 */
class MeFragment : BaseFragment<MePresenter>(), MeContract.View {

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMeComponent.builder().appComponent(appComponent).meModule(MeModule(this)).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_me, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        val root = view!!
        root.findViewById<TextView>(R.id.meUserName).text = MyApplication.getInstance().user.userName
        root.findViewById<View>(R.id.meChangePassword).setOnClickListener {
            // Both passwords are passed untrimmed, and nothing here checks them, even when empty.
            MaterialDialog.Builder(context!!).title(R.string.changePassword).customView(R.layout.dialog_change_password, false)
                    .positiveText(android.R.string.ok).negativeText(android.R.string.cancel)
                    .onPositive { dialog, _ ->
                        val form = dialog.customView!!
                        mPresenter.changePassword(form.findViewById<EditText>(R.id.oldPassword).text.toString(),
                                form.findViewById<EditText>(R.id.newPassword).text.toString())
                    }.show()
        }
        root.findViewById<View>(R.id.meFeedback).setOnClickListener {
            // With allowEmptyInput false, MaterialDialogs keeps the OK button disabled while the
            // field is empty, so submitFeedback never gets an empty string. The cast means a tap
            // throws ClassCastException unless the host is MainActivity.
            MaterialDialog.Builder(context!!).title(R.string.feedback).input("", "", false) { _, input ->
                (activity as MainActivity).submitFeedback(input.toString())
            }.positiveText(android.R.string.ok).show()
        }
        // This path matches the @Route on UserActivity.
        root.findViewById<View>(R.id.meUserList).setOnClickListener { ARouter.getInstance().build("/main/user").navigation() }
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    companion object {
        fun newInstance() = MeFragment()
    }
}
