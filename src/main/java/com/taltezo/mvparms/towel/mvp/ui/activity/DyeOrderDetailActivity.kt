/*
 * Manages the lines of one dye order together with the pool of undyed items that can be moved into
 * it. Two independently paged lists follow the same pattern: initData wires each list and then
 * requests the first page of both with true, and each list's load-more asks for the next page with
 * false. The order id from the intent goes to every call about the order's lines and to the
 * transfer, while the undyed list is requested without it. Quantity errors raised by the undyed
 * list's adapter arrive through onInputError and are shown as a snackbar.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.component.DaggerDyeOrderDetailComponent
import com.taltezo.mvparms.towel.di.factory.DyeOrderDetailModule
import com.taltezo.mvparms.towel.mvp.contract.DyeOrderDetailContract
import com.taltezo.mvparms.towel.mvp.model.entity.NoDyeMessage
import com.taltezo.mvparms.towel.mvp.presenter.DyeOrderDetailPresenter
import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeMessageListAdapter
import com.taltezo.mvparms.towel.mvp.ui.adapter.NoDyeMessageListAdapter
import javax.inject.Inject

/**
 * 染色单明细: the lines of one dye order (extra "ColorationID"); a tap on a line deletes it after
 * a confirmation. Below, the undyed items: an amount typed into a row checks it, and 转入 adds the
 * checked items to the order.
 */
@Route(path = "/main/dye_order_detail")
class DyeOrderDetailActivity : BaseActivity<DyeOrderDetailPresenter>(), DyeOrderDetailContract.View,
        NoDyeMessageListAdapter.OnQuantityInputListener {

    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager
    @Inject
    lateinit var dyeMessageAdapter: DyeMessageListAdapter
    @Inject
    lateinit var noDyeMessageAdapter: NoDyeMessageListAdapter

    /**
     * Read on first use; a missing extra gives 0, which is then sent to the presenter like any
     * other id.
     */
    private val dyeOrderId by lazy { intent.getIntExtra("ColorationID", 0) }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDyeOrderDetailComponent
                .builder()
                .appComponent(appComponent)
                .dyeOrderDetailModule(DyeOrderDetailModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_dye_order_detail

    override fun initData(savedInstanceState: Bundle?) {
        title = getString(R.string.dye_order_detail)
        val dyeMessageList = findViewById<RecyclerView>(R.id.dyeMessageList)
        ArmsUtils.configRecyclerView(dyeMessageList, layoutManager)
        dyeMessageList.adapter = dyeMessageAdapter
        dyeMessageAdapter.setOnItemClickListener { _, _, position ->
            val dyeMessage = dyeMessageAdapter.getItem(position) ?: return@setOnItemClickListener
            // The confirmation captures both the adapter position and the line's autoid at tap
            // time, and passes both to deleteDyeMessage.
            MaterialDialog.Builder(this)
                    .title(R.string.dye_tips).content(R.string.dye_delete_line)
                    .positiveText(R.string.dye_ok).negativeText(R.string.dye_cancel)
                    .onPositive { _, _ -> mPresenter?.deleteDyeMessage(position, dyeMessage.autoid) }
                    .build()
                    .show()
        }
        // Further pages of lines stay tied to this order through dyeOrderId.
        dyeMessageAdapter.setOnLoadMoreListener({ mPresenter?.requestDyeMessageList(false, dyeOrderId) }, dyeMessageList)

        // The injected manager serves the lines; a list needs a manager of its own.
        val noDyeMessageList = findViewById<RecyclerView>(R.id.noDyeMessageList)
        ArmsUtils.configRecyclerView(noDyeMessageList, LinearLayoutManager(this))
        noDyeMessageList.adapter = noDyeMessageAdapter
        // The activity itself receives the quantity callbacks of the undyed rows.
        noDyeMessageAdapter.setQuantityInputListener(this)
        noDyeMessageAdapter.setOnLoadMoreListener({ mPresenter?.requestNoDyeMessageList(false) }, noDyeMessageList)
        // The transfer call carries only the order id; no selection of items is passed from here.
        findViewById<View>(R.id.transfer).setOnClickListener { mPresenter?.submitNoDyeMessageToDyeOrder(dyeOrderId) }

        // The two first pages are requested one after the other, and neither call depends on the
        // other.
        mPresenter?.requestDyeMessageList(true, dyeOrderId)
        mPresenter?.requestNoDyeMessageList(true)
    }

    override fun onChecked(dataPosition: Int, dyeMessage: NoDyeMessage) {
    }

    /**
     * Shows the adapter's message text unchanged.
     */
    override fun onInputError(dataPosition: Int, errorMessage: String) {
        showMessage(errorMessage)
    }

    override fun getActivity(): Activity = this

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun killMyself() {
        finish()
    }
}
