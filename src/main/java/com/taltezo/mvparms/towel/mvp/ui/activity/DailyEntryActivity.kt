/*
 * Edits one daily production report as a form: it fills the fields from the report passed in,
 * collects choices through pick-from-list dialogs, and sends everything to the presenter when
 * submitted. The presenter's requestData starts the flow, and the presenter then calls the
 * set…List methods back with option lists. Choosing a factory area asks for machine and operator
 * lists, and choosing a machine asks for the plan list, so the lists fill in that order. The daily
 * object is shared by all of these steps and holds the chosen ids and names. Submit reads ids from
 * daily but reads numbers, date and note from the text fields.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import android.content.Context
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.view.View
import butterknife.OnClick
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.app.prefs.DateUtils
import com.taltezo.mvparms.towel.component.DaggerDailyEntryComponent
import com.taltezo.mvparms.towel.di.factory.DailyEntryModule
import com.taltezo.mvparms.towel.mvp.contract.DailyEntryContract
import com.taltezo.mvparms.towel.mvp.model.entity.Daily
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Plan
import com.taltezo.mvparms.towel.mvp.presenter.DailyEntryPresenter
import com.taltezo.mvparms.towel.mvp.ui.widget.LoadingDialog
import java.util.ArrayList
import java.util.Calendar

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/main/daily_entry")
class DailyEntryActivity : BaseActivity<DailyEntryPresenter>(), DailyEntryContract.View {
    /**
     * ARouter may inject this field, but initData always assigns it again from the intent extra.
     */
    @Autowired(name = "Daily")
    lateinit var daily: Daily

    /**
     * The view contract gets the activity itself as its context.
     */
    override val context: Context
        get() = this

    /**
     * Builds the Dagger component from the app component and a module that holds this view, then
     * injects the presenter into mPresenter. The base class must call this before initData, which
     * uses mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDailyEntryComponent.builder()
                .appComponent(appComponent)
                .dailyEntryModule(DailyEntryModule(this))
                .build()
                .inject(this)
    }

    /**
     * Runs the ARouter injection before the layout is inflated and returns the layout to inflate.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        ARouter.getInstance().inject(this)
        return R.layout.activity_daily_entry
    }

    /**
     * Loads the report, fills the plain fields, sets up the date picker and then asks the
     * presenter for the option lists. The set…List callbacks read daily, so it must be set here
     * before requestData runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val gson = Gson()
        // The extra's toString() is parsed as JSON. When there is no extra, a default Daily is
        // turned into JSON and read back, so daily is never left unset.
        daily = gson.fromJson((
                intent.getSerializableExtra("Daily")
                        ?: gson.toJson(Daily())).toString(),
                Daily::class.java)
        // An autoid of 0 or less marks a new report. Only a new report offers the plan-finished
        // choice; for an existing report the field is hidden, and submit then always sends 0 for
        // it.
        if (daily.autoid <= 0) {
            val dialog = MaterialDialog.Builder(this)
                    .items(listOf(resources.getString(R.string.no), resources.getString(R.string.yes)))
                    .itemsCallbackSingleChoice(-1) { materialDialog, view, index, sequence ->
                        findViewById<TextInputEditText>(R.id.planFinish).setText(sequence)
                        true
                    }
                    .build()
            // The dialog is built once, and each tap on the field shows that same dialog again.
            findViewById<TextInputEditText>(R.id.planFinish).setOnClickListener { dialog.show() }
            findViewById<TextInputEditText>(R.id.planFinish).setText("否")
        } else findViewById<TextInputEditText>(R.id.planFinish).visibility = View.GONE
        // Numbers are shown through toString(), so a Double such as 12.0 appears as "12.0".
        findViewById<TextInputEditText>(R.id.quantityInput).setText(daily.enterNum.toString())
        findViewById<TextInputEditText>(R.id.billetWeightInput).setText(daily.piWeight.toString())
        findViewById<TextInputEditText>(R.id.note).setText(daily.note)
        initDatePicker()
        // A null presenter skips the request silently, and then the lists never arrive.
        mPresenter?.requestData()
    }

    /**
     * The picker always opens at the device's current date, whatever date the field shows.
     */
    private fun initDatePicker() {
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog.newInstance(object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(dialog: DatePickerDialog, year: Int, month: Int, day: Int) {
                // Month is zero-based, so month 2 and day 5 become "-3-5". No zero padding is
                // added, unlike the DF_YYYY_MM_DD default.
                findViewById<TextInputEditText>(R.id.createDate).setText("$year-${month + 1}-$day")
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2)
        // createDate must not be null because of the !!. A blank value is replaced by today's
        // date, and any other value is shown as stored.
        findViewById<TextInputEditText>(R.id.createDate).setText(
                if (daily.createDate!!.trim().isEmpty()) DateUtils.DateToStr(java.util.Date(), DateUtils.DF_YYYY_MM_DD)
                else daily.createDate)
        // Uses the platform fragmentManager, not the support one.
        findViewById<TextInputEditText>(R.id.createDate).setOnClickListener {
            datePickerDialog.show(fragmentManager, "Datepickerdialog")
        }
    }

    /**
     * Sets up the factory-area picker. For an existing factoryId it also starts loading that
     * factory's machine and operator lists.
     */
    override fun setFactoryAreaList(list: List<KeyValue<Int, String>>) {
        val dialog = MaterialDialog.Builder(this)
                .items(list.map {
                    // The map also works as a lookup. While the labels are built, the entry whose
                    // key matches daily.factoryId puts its name into the field.
                    if (daily.factoryId == it.key) findViewById<TextInputEditText>(R.id.factoryArea).setText(it.value)
                    it.value ?: ""
                })
                .itemsCallbackSingleChoice(-1) { dialog, view, index, sequence ->
                    val factoryId = list[index].key
                    // Only factoryId changes in daily here. machineId, createMsgSetId and
                    // workerName stay as they were, and only the plan and machine texts are
                    // cleared.
                    daily.factoryId = factoryId
                    findViewById<TextInputEditText>(R.id.plan).setText("")
                    findViewById<TextInputEditText>(R.id.machineNumber).setText("")
                    // old choices no longer apply until the lists of the new factory arrive
                    findViewById<TextInputEditText>(R.id.plan).setOnClickListener { }
                    findViewById<TextInputEditText>(R.id.machineNumber).setOnClickListener { }
                    findViewById<TextInputEditText>(R.id.factoryArea).setText(sequence)
                    // Both lists are requested again for every pick, even if the same factory is
                    // chosen again.
                    mPresenter!!.requestMachineNumberList(factoryId)
                    mPresenter!!.requestOperatorList(factoryId)
                    true
                }
                .build()
        // A factoryId of 0 or less means no factory has been chosen yet, so nothing more is loaded
        // until the user picks one.
        if (daily.factoryId > 0) {
            mPresenter!!.requestMachineNumberList(daily.factoryId)
            mPresenter!!.requestOperatorList(daily.factoryId)
        }
        findViewById<TextInputEditText>(R.id.factoryArea).setOnClickListener { dialog.show() }
    }

    /**
     * The shift choice is stored as plain text in daily.banCi and shown from there first.
     */
    override fun setOrderOfClassesList(list: List<String>) {
        val dialog = MaterialDialog.Builder(this)
                .items(list)
                .itemsCallbackSingleChoice(-1) { materialDialog, view, index, sequence ->
                    findViewById<TextInputEditText>(R.id.orderOfClasses).setText(sequence)
                    daily.banCi = sequence.toString()
                    true
                }
                .build()
        findViewById<TextInputEditText>(R.id.orderOfClasses).setText(daily.banCi)
        findViewById<TextInputEditText>(R.id.orderOfClasses).setOnClickListener { dialog.show() }
    }

    /**
     * The class-type choice is stored as plain text in daily.banBie; this works the same way as
     * the shift picker.
     */
    override fun setClassTypeList(list: List<String>) {
        val dialog = MaterialDialog.Builder(this)
                .items(list)
                .itemsCallbackSingleChoice(-1) { materialDialog, view, index, sequence ->
                    findViewById<TextInputEditText>(R.id.classType).setText(sequence)
                    daily.banBie = sequence.toString()
                    true
                }
                .build()
        findViewById<TextInputEditText>(R.id.classType).setText(daily.banBie)
        findViewById<TextInputEditText>(R.id.classType).setOnClickListener { dialog.show() }
    }

    /**
     * Sets up the machine picker. When a plan is already set, it also reloads the plans for the
     * current factory and machine.
     */
    override fun setMachineNumberList(list: List<KeyValue<Int, String>>) {
        val dialog = MaterialDialog.Builder(this)
                .items(list.map {
                    // This match is written first, but the next setText with daily.machineName
                    // replaces it, so the field shows the stored name.
                    if (daily.machineId == it.key) findViewById<TextInputEditText>(R.id.machineNumber).setText(it.value)
                    it.value ?: ""
                })
                .itemsCallbackSingleChoice(-1) { dialog, view, index, sequence ->
                    findViewById<TextInputEditText>(R.id.machineNumber).setText(sequence)
                    daily.machineId = list[index].key
                    // Plans depend on both factory and machine, so every machine pick asks for a
                    // fresh plan list.
                    mPresenter!!.requestPlanList(daily.factoryId, daily.machineId)
                    true
                }
                .build()
        findViewById<TextInputEditText>(R.id.machineNumber).setText(daily.machineName)
        findViewById<TextInputEditText>(R.id.machineNumber).setOnClickListener { dialog.show() }
        // A createMsgSetId above 0 means a plan is already chosen. The plan list is loaded then so
        // that setPlanList can show its label.
        if (daily.createMsgSetId > 0) {
            mPresenter!!.requestPlanList(daily.factoryId, daily.machineId)
        }
    }

    /**
     * The operator is kept only as a name in daily.workerName; no id is stored.
     */
    override fun setOperatorList(list: List<String>) {
        val dialog = MaterialDialog.Builder(this)
                .items(list)
                .itemsCallbackSingleChoice(-1) { materialDialog, view, index, sequence ->
                    daily.workerName = sequence.toString()
                    findViewById<TextInputEditText>(R.id.operator).setText(sequence)
                    true
                }
                .build()
        findViewById<TextInputEditText>(R.id.operator).setText(daily.workerName)
        findViewById<TextInputEditText>(R.id.operator).setOnClickListener { dialog.show() }
    }

    /**
     * The label text itself goes into daily.isYp. Submit later compares it with "是" to send 1 or
     * 0.
     */
    override fun setIsSampleList(list: List<KeyValue<Int, String>>) {
        val dialog = MaterialDialog.Builder(this)
                .items(list.map { it.value ?: "" })
                .itemsCallbackSingleChoice(-1) { materialDialog, view, index, sequence ->
                    daily.isYp = sequence.toString()
                    findViewById<TextInputEditText>(R.id.isSample).setText(sequence)
                    true
                }
                .build()
        // Shows the report's own choice; a new report starts at "否".
        findViewById<TextInputEditText>(R.id.isSample).setText(daily.isYp)
        findViewById<TextInputEditText>(R.id.isSample).setOnClickListener { dialog.show() }
    }

    /**
     * Each plan is shown as three lines: name, number and width*height size. The same format is
     * used for the field text below.
     */
    override fun setPlanList(list: List<Plan>) {
        val dialog = MaterialDialog.Builder(this)
                .items(list.map { "名称：${it.productName}\r\n编号：${it.productNumber}\r\n规格：${it.wSize}*${it.hSize}" })
                .itemsCallbackSingleChoice(-1) { materialDialog, view, index, sequence ->
                    findViewById<TextInputEditText>(R.id.plan).setText(sequence)
                    daily.createMsgSetId = list[index].cmsid
                    true
                }
                .build()
        // The field shows the plan whose cmsid equals daily.createMsgSetId. If no plan in the new
        // list matches, the field is cleared, which makes submit ask for a plan again.
        findViewById<TextInputEditText>(R.id.plan).setText(
                list.firstOrNull { it.cmsid == daily.createMsgSetId }
                        ?.let { "名称：${it.productName}\r\n编号：${it.productNumber}\r\n规格：${it.wSize}*${it.hSize}" }
                        ?: "")
        findViewById<TextInputEditText>(R.id.plan).setOnClickListener { dialog.show() }
    }

    @OnClick(R.id.submitPlan)
    fun submitPlan() {
        // Checks run in this order and only the first empty field, or amount that is no number, is
        // reported. Only the text is checked, while the ids sent come from daily.
        if (findViewById<TextInputEditText>(R.id.billetWeightInput).text.toString().toDoubleOrNull() == null) {
            showMessage("请输入坯重")
            return
        }
        if (findViewById<TextInputEditText>(R.id.factoryArea).text.isNullOrEmpty()) {
            showMessage("请选择厂区")
            return
        }
        if (findViewById<TextInputEditText>(R.id.orderOfClasses).text.isNullOrEmpty()) {
            showMessage("请选择班次")
            return
        }
        if (findViewById<TextInputEditText>(R.id.classType).text.isNullOrEmpty()) {
            showMessage("请选择班别")
            return
        }
        if (findViewById<TextInputEditText>(R.id.machineNumber).text.isNullOrEmpty()) {
            showMessage("请选择机台号")
            return
        }
        if (findViewById<TextInputEditText>(R.id.operator).text.isNullOrEmpty()) {
            showMessage("请选择操作工")
            return
        }
        if (findViewById<TextInputEditText>(R.id.plan).text.isNullOrEmpty()) {
            showMessage("请选择计划")
            return
        }
        if (findViewById<TextInputEditText>(R.id.quantityInput).text.toString().toDoubleOrNull() == null) {
            showMessage("请输入数量")
            return
        }
        mPresenter?.submitDaily(daily.autoid,
                daily.factoryId,
                daily.createMsgSetId,
                daily.banBie,
                daily.banCi,
                daily.workerName,
                findViewById<TextInputEditText>(R.id.createDate).text.toString(),
                findViewById<TextInputEditText>(R.id.quantityInput).text.toString().toDouble(),
                findViewById<TextInputEditText>(R.id.billetWeightInput).text.toString().toDouble(),
                if (daily.isYp?.trim() == "是") 1 else 0,
                if (findViewById<TextInputEditText>(R.id.planFinish).visibility == View.VISIBLE) if ((findViewById<TextInputEditText>(R.id.planFinish).text
                                ?: "").toString() == "是") 1 else 0
                else 0,
                findViewById<TextInputEditText>(R.id.note).text.toString())
    }

    /**
     * Clears the form's text and puts today's date back. daily is not touched, so its ids and
     * names keep the last choices, and planFinish keeps its text.
     */
    @OnClick(R.id.reset)
    override fun reset() {
        findViewById<TextInputEditText>(R.id.createDate).setText(DateUtils.DateToStr(java.util.Date(), DateUtils.DF_YYYY_MM_DD))
        clearText(arrayListOf(
                findViewById<TextInputEditText>(R.id.factoryArea),
                findViewById<TextInputEditText>(R.id.orderOfClasses),
                findViewById<TextInputEditText>(R.id.classType),
                findViewById<TextInputEditText>(R.id.machineNumber),
                findViewById<TextInputEditText>(R.id.operator),
                findViewById<TextInputEditText>(R.id.isSample),
                findViewById<TextInputEditText>(R.id.plan),
                findViewById<TextInputEditText>(R.id.quantityInput),
                findViewById<TextInputEditText>(R.id.billetWeightInput),
                findViewById<TextInputEditText>(R.id.note)
        ))
    }

    /**
     * Clears only the two number fields and leaves all selections and the note as they are.
     */
    override fun resetQuantityInput() {
        findViewById<TextInputEditText>(R.id.quantityInput).setText(null)
        findViewById<TextInputEditText>(R.id.billetWeightInput).setText(null)
    }

    /**
     * A null text empties each field, which the isNullOrEmpty checks in submit treat as missing.
     */
    private fun clearText(editTexts: ArrayList<TextInputEditText>) = editTexts.forEach { it.setText(null) }

    override fun showLoading() = LoadingDialog.LoadingDialogs.show(this)

    override fun hideLoading() = LoadingDialog.LoadingDialogs.hide(this)

    /**
     * A null message fails the precondition check before any snackbar is shown.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    /**
     * Closing the screen is left to the presenter through this call.
     */
    override fun killMyself() = finish()
}
