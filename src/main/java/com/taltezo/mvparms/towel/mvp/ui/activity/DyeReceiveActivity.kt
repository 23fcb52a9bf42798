/*
 * Shows the dye order lines awaiting receipt in a paged list and records a receipt for a tapped
 * line through one reused form dialog. Refresh and the initial load request the first page with
 * true, and scrolling on asks for the next page with false. A tap hands the line's autoid to
 * receive. receive clears and opens the form and rebinds its positive button, so the quantity and
 * note go to the presenter for that line.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.component.DaggerDyeReceiveComponent
import com.taltezo.mvparms.towel.di.factory.DyeReceiveModule
import com.taltezo.mvparms.towel.mvp.contract.DyeReceiveContract
import com.taltezo.mvparms.towel.mvp.presenter.DyeReceivePresenter
import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeReceiveListAdapter
import javax.inject.Inject

/**
 * 染色领坯签收: the lines of every dye order, paged; a tap opens the receipt form for that line.
 */
@Route(path = "/main/dye_receive")
class DyeReceiveActivity : BaseActivity<DyeReceivePresenter>(), DyeReceiveContract.View {

    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager
    @Inject
    lateinit var adapter: DyeReceiveListAdapter

    /**
     * Created once on first use; every receipt reuses the same form views.
     */
    private val receiveDialog by lazy {
        MaterialDialog.Builder(this)
                .title(R.string.dye_receive_sign)
                .customView(R.layout.dialog_dye_receive_form, true)
                .positiveText(R.string.dye_ok)
                .negativeText(R.string.dye_cancel)
                .build()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDyeReceiveComponent
                .builder()
                .appComponent(appComponent)
                .dyeReceiveModule(DyeReceiveModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_dye_receive

    override fun initData(savedInstanceState: Bundle?) {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { mPresenter?.requestDyeReceiveList(true) }
        ArmsUtils.configRecyclerView(recyclerView, layoutManager)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val dyeMessage = adapter.getItem(position) ?: return@setOnItemClickListener
            receive(dyeMessage.autoid)
        }
        adapter.setOnLoadMoreListener({ mPresenter?.requestDyeReceiveList(false) }, recyclerView)
        mPresenter?.requestDyeReceiveList(true)
    }

    /**
     * The quantity is required and must be a whole number above 0; the form stays open until it is.
     */
    private fun receive(dyeMessageId: Int) {
        val form = receiveDialog.customView!!
        // The fields are cleared on each opening because the views still hold the values from the
        // previous receipt.
        form.findViewById<EditText>(R.id.receiveQuantityInput).setText("")
        form.findViewById<EditText>(R.id.receiveNote).setText("")
        receiveDialog.show()
        // A new listener replaces the old one on every opening, so the captured dyeMessageId is
        // always the line just tapped. The listener also takes over the button's closing, so the
        // dialog is dismissed explicitly below.
        receiveDialog.getActionButton(DialogAction.POSITIVE).setOnClickListener {
            // Only a whole number above 0 passes: "12" gives 12, while "", "0", "-3" and "1.5" are
            // rejected and the form stays open.
            val quantity = form.findViewById<EditText>(R.id.receiveQuantityInput).text.toString().trim().toLongOrNull()
            if (quantity == null || quantity <= 0) {
                ArmsUtils.makeText(this, "请输入签收数量")
                return@setOnClickListener
            }
            mPresenter?.submitDyeReceive(dyeMessageId, quantity, form.findViewById<EditText>(R.id.receiveNote).text.toString())
            // The dialog closes right after the request is handed over, without waiting for its
            // outcome.
            receiveDialog.dismiss()
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = refreshing
    }

    override fun getActivity(): Activity = this

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun killMyself() {
        finish()
    }
}
