/*
 * Shows one daily report passed in as JSON and lets the user record its waste and defect amounts,
 * reopen the report in the entry screen, or delete it. initData parses the report into daily,
 * fills the summary, wires the three buttons and asks the presenter for the amounts already
 * stored. Those amounts come back through setWasterDefective. A successful delete returns
 * RESULT_OK before closing, which is the signal DailyListActivity waits for to reload its list.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.component.DaggerDailyDetailComponent
import com.taltezo.mvparms.towel.di.factory.DailyDetailModule
import com.taltezo.mvparms.towel.mvp.contract.DailyDetailContract
import com.taltezo.mvparms.towel.mvp.model.entity.Daily
import com.taltezo.mvparms.towel.mvp.model.entity.WasterDefective
import com.taltezo.mvparms.towel.mvp.presenter.DailyDetailPresenter
import com.taltezo.mvparms.towel.mvp.ui.widget.LoadingDialog

/**
 * 日报详情，extra "Daily" 为日报的 JSON：废品和次品的查看与提交，修改，删除。
 */
@Route(path = "/main/daily_detail")
class DailyDetailActivity : BaseActivity<DailyDetailPresenter>(), DailyDetailContract.View {
    /**
     * Set once in initData from the intent extra; every button handler and presenter call reads
     * its autoid, and a lateinit read before initData would throw.
     */
    lateinit var daily: Daily

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDailyDetailComponent
                .builder()
                .appComponent(appComponent)
                .module(DailyDetailModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_daily_detail

    override fun initData(savedInstanceState: Bundle?) {
        // The extra is the JSON that DailyListActivity writes with Gson from the tapped item, so
        // both screens must agree on the Daily fields.
        daily = Gson().fromJson(intent.getStringExtra("Daily"), Daily::class.java)
        findViewById<TextView>(R.id.dailySummary).text = "日期：${daily.createDateValue}\n厂区：${daily.factoryName}\n" +
                "机台：${daily.machineName}\n操作工：${daily.workerName}\n班次：${daily.banCi}  班别：${daily.banBie}\n" +
                "产品：${daily.productName}（${daily.proNumber}）\n数量：${daily.enterNum}  坯重：${daily.piWeight}"
        findViewById<View>(R.id.submitWasterDefective).setOnClickListener { submitWasterDefective() }
        findViewById<View>(R.id.editDaily).setOnClickListener {
            // The entry screen gets the same JSON form of the report and is started without a
            // request code, so no result from it reaches this screen.
            ARouter.getInstance().build("/main/daily_entry").withString("Daily", Gson().toJson(daily)).navigation(this)
        }
        findViewById<View>(R.id.deleteDaily).setOnClickListener {
            // Deletion runs only from the dialog's positive button; the negative button just
            // closes the dialog.
            MaterialDialog.Builder(this)
                    .content(R.string.daily_delete_confirm)
                    .positiveText(R.string.daily_delete)
                    .negativeText(R.string.daily_cancel)
                    .onPositive { _, _ -> mPresenter?.deleteDaily(daily.autoid) }
                    .build()
                    .show()
        }
        // Asks for the amounts already stored for this report; they fill the two fields through
        // setWasterDefective.
        mPresenter?.requestWasterDefective(daily.autoid)
    }

    private fun submitWasterDefective() {
        val waster = findViewById<TextInputEditText>(R.id.waster).text.toString()
        val defective = findViewById<TextInputEditText>(R.id.defective).text.toString()
        // Both amounts must parse as numbers, and waste is checked first: "12.5" passes, while an
        // empty or non-numeric field stops here with its own message and nothing is sent.
        if (waster.toDoubleOrNull() == null) {
            showMessage("请输入废品")
            return
        }
        if (defective.toDoubleOrNull() == null) {
            showMessage("请输入次品")
            return
        }
        mPresenter?.submitWasterDefective(daily.autoid, WasterDefective().apply {
            this.waster = waster.toDouble()
            this.defective = defective.toDouble()
        })
    }

    /**
     * A report with nothing recorded yet leaves both fields empty.
     */
    override fun setWasterDefective(wasterDefective: WasterDefective?) {
        findViewById<TextInputEditText>(R.id.waster).setText(wasterDefective?.waster?.toString())
        findViewById<TextInputEditText>(R.id.defective).setText(wasterDefective?.defective?.toString())
    }

    override fun deleteSucceeded() {
        // RESULT_OK tells the list that started this screen to load its first page again.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showLoading() = LoadingDialog.LoadingDialogs.show(this)

    override fun hideLoading() = LoadingDialog.LoadingDialogs.hide(this)

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun killMyself() = finish()
}
