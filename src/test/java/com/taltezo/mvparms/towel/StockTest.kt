/*
 * Drives the stock screen and the stock-out review screen against the in-process server. Each test
 * logs in, opens a screen through its ARouter route, waits for the first page of rows, and acts
 * through MaterialDialog forms, pick lists and a drop-down menu. The tests check both what the UI
 * shows (toasts, snackbars, list footers, adapter rows) and the server's tables read back through
 * TestApp.server. The helpers share nothing but Robolectric's latest dialog, so a dialog must be
 * kept in a variable before another one opens.
 */
package com.taltezo.mvparms.towel

import android.app.Activity
import android.support.design.widget.TextInputEditText
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.taltezo.mvparms.towel.mvp.ui.activity.StockActivity
import com.taltezo.mvparms.towel.mvp.ui.activity.StockOutListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StockTest {
    @Before
    fun logIn() = TestApp.logIn()

    /**
     * navigation only records the start. The recorded intent is then used to build and set up the
     * activity of the given type.
     */
    private fun <T : Activity> open(route: String, type: Class<T>): T {
        ARouter.getInstance().build(route).navigation()
        return Robolectric.buildActivity(type, Ui.nextStarted()).setup().get()
    }

    /**
     * first throws when no row matches all three keys, so a missing stock row fails the test here
     * rather than giving null.
     */
    private fun stock(storeType: Int, factoryId: Int, productId: Int): JsonObject =
            TestApp.server.table("stock").first {
                it["storeType"].asInt == storeType && it["factoryId"].asInt == factoryId && it["productId"].asInt == productId
            }

    /**
     * Throws ClassCastException if the latest dialog is not a MaterialDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    /** Taps the entry of the latest list dialog that shows this text. */
    private fun pick(text: String) {
        // Idling first lets the dialog lay out its rows before its children are read.
        Ui.idle()
        val list = dialog().recyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { view -> texts(view).contains(text) }.performClick()
        Ui.idle()
    }

    /**
     * Collects text depth first. A row holding TextViews "一厂" and "x" gives ["一厂", "x"], and a
     * leaf that is no TextView adds nothing.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup)
        (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * Polls for up to 15 seconds. Ui.find inside waits until the snackbar's text view is shown,
     * and a different text keeps the outer loop polling.
     */
    private fun snackbar(activity: Activity, text: String) =
            Ui.waitFor(15) { Ui.find<TextView>(activity, android.support.design.R.id.snackbar_text).text.toString() == text }

    /** Scrolls the list to its end, so the load-more row asks for the next page. */
    private fun scrollToEnd(activity: Activity) {
        val list = Ui.find<RecyclerView>(activity, R.id.recyclerView)
        // The last position is itemCount - 1, for example position 11 for 12 items.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Ui.idle()
    }

    /** The factory areas arrive apart from the list: waits until the pick list offers all of them. */
    private fun factoriesLoaded(activity: Activity) = Ui.waitFor {
        // Each try taps the factory area again, so the dialog lists the areas loaded so far. A
        // dialog with null items counts as not loaded.
        activity.findViewById<View>(R.id.factoryArea).performClick()
        val loaded = dialog().items?.size == 4
        // Dismissing lets the next try, or the test's next tap, open a fresh dialog.
        dialog().dismiss()
        loaded
    }

    /**
     * The footer text is searched among all texts of the list, wherever it appears.
     */
    private fun footer(activity: Activity) = texts(Ui.find<RecyclerView>(activity, R.id.recyclerView))

    @Test
    fun stockPagesByWarehouseAndTransferMovesStock() {
        val activity = open("/main/stock", StockActivity::class.java)
        val adapter = activity.stockListAdapter
        // A page holds 10 rows. The second page adds the last 2, and a third scroll only shows the
        // end footer.
        Ui.waitFor { adapter.data.size == 10 }
        factoriesLoaded(activity)
        assertEquals("坯布仓", activity.findViewById<TextView>(R.id.warehouseType).text.toString())
        scrollToEnd(activity)
        Ui.waitFor { adapter.data.size == 12 }
        scrollToEnd(activity)
        Ui.waitFor { footer(activity).contains("没有更多数据了") }
        assertEquals(12, adapter.data.size)

        val list = Ui.find<RecyclerView>(activity, R.id.recyclerView)
        list.scrollToPosition(0)
        Ui.idle()
        // The list is scrolled back first, because findViewHolderForAdapterPosition gives null for
        // a row that is not laid out.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val form = dialog().customView!!
        form.findViewById<TextInputEditText>(R.id.quantity).setText("30")
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        // The quantity is set but no target area is picked, so the form is refused with a toast
        // and the dialog stays open.
        assertEquals("目标厂区不能为空", ShadowToast.getTextOfLatestToast())

        // Kept in a variable because pick opens a list dialog, which then becomes the latest
        // dialog.
        val transfer = dialog()
        form.findViewById<View>(R.id.targetFactoryArea).performClick()
        pick("二厂")
        transfer.getActionButton(DialogAction.POSITIVE).performClick()
        snackbar(activity, "操作成功！")
        // Moving 30 of product 1 takes factory 1 from 100 to 70 and factory 2 from 50 to 80.
        assertEquals(70, stock(1, 1, 1)["num"].asInt)
        assertEquals(80, stock(1, 2, 1)["num"].asInt)
        // The list is reloaded, so its first row shows the new count.
        Ui.waitFor { adapter.data.firstOrNull()?.num == 70 }
    }

    @Test
    fun transferOverStockIsRefused() {
        val activity = open("/main/stock", StockActivity::class.java)
        Ui.waitFor { activity.stockListAdapter.data.size == 10 }
        factoriesLoaded(activity)
        Ui.find<RecyclerView>(activity, R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val transfer = dialog()
        transfer.customView!!.findViewById<View>(R.id.targetFactoryArea).performClick()
        pick("二厂")
        transfer.customView!!.findViewById<TextInputEditText>(R.id.quantity).setText("101")
        transfer.getActionButton(DialogAction.POSITIVE).performClick()
        // 101 is one over the 100 held, so the transfer is refused and both rows keep 100 and 50.
        snackbar(activity, "库存不足，当前库存：100")
        assertEquals(100, stock(1, 1, 1)["num"].asInt)
        assertEquals(50, stock(1, 2, 1)["num"].asInt)
    }

    @Test
    fun verifySheetsNeedAFactoryAndApprovalSetsTheCount() {
        val activity = open("/main/stock", StockActivity::class.java)
        Ui.waitFor { activity.stockListAdapter.data.size == 10 }
        activity.findViewById<View>(R.id.verifyLayout).performClick()
        // Asking for verify sheets before a factory is picked gives only this snackbar.
        snackbar(activity, "请选择厂区")

        factoriesLoaded(activity)
        activity.findViewById<View>(R.id.factoryArea).performClick()
        pick("一厂")
        // Filtering by the first factory leaves 8 of the rows.
        Ui.waitFor { activity.stockListAdapter.data.size == 8 }
        activity.findViewById<View>(R.id.verifyLayout).performClick()
        val sheets = activity.verifyListAdapter
        Ui.waitFor { sheets.data.size == 2 }
        // Lets the sheet dialog lay out its rows so that position 0 has a view holder.
        Ui.idle()
        dialog().customView!!.findViewById<RecyclerView>(R.id.verifyRecyclerView)
                .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        // Approving the first of the 2 sheets leaves 1. On the server the stock count becomes 95
        // and the sheet's status becomes 1.
        Ui.waitFor { sheets.data.size == 1 }
        assertEquals(95, stock(1, 1, 1)["num"].asInt)
        assertEquals(1, TestApp.server.table("stockVerifies")[0]["status"].asInt)
        Ui.waitFor { activity.stockListAdapter.data.firstOrNull()?.num == 95 }
    }

    @Test
    fun stockOutReviewNeedsExpressAndRemovesTheRow() {
        val activity = open("/main/stock_out_list", StockOutListActivity::class.java)
        val adapter = activity.adapter
        Ui.waitFor { adapter.data.size == 10 }
        assertEquals("CK201903001", adapter.data[0].number)
        Ui.find<RecyclerView>(activity, R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val review = dialog()
        // The empty form is refused field by field: the express company is checked first, then the
        // tracking number.
        review.getActionButton(DialogAction.POSITIVE).performClick()
        assertEquals("快递公司不能为空", ShadowToast.getTextOfLatestToast())
        val form = review.customView!!
        form.findViewById<TextInputEditText>(R.id.expressDelivery).setText("中通快递")
        review.getActionButton(DialogAction.POSITIVE).performClick()
        assertEquals("快递单号不能为空", ShadowToast.getTextOfLatestToast())
        form.findViewById<TextInputEditText>(R.id.expressDeliveryNumber).setText("ZT20190301")
        // With the pass box ticked, the row's status is set to 2 and the express fields are saved.
        form.findViewById<CheckBox>(R.id.through).isChecked = true
        review.getActionButton(DialogAction.POSITIVE).performClick()

        snackbar(activity, "操作成功！")
        // The reviewed row leaves the list, so the second number moves to the top.
        assertEquals("CK201903002", adapter.data[0].number)
        val row = TestApp.server.find("stockOuts") { it["id"].asInt == 1001 }
        assertEquals(2, row["status"].asInt)
        assertEquals("中通快递", row["express"].asString)
        assertEquals("ZT20190301", row["expressNumber"].asString)
    }

    @Test
    fun stockOutFiltersByStatusAndPagingEnds() {
        val activity = open("/main/stock_out_list", StockOutListActivity::class.java)
        val adapter = activity.adapter
        Ui.waitFor { adapter.data.size == 10 }
        scrollToEnd(activity)
        Ui.waitFor { adapter.data.size == 12 }
        scrollToEnd(activity)
        Ui.waitFor { footer(activity).contains("没有更多数据了") }

        clickText(activity.findViewById(R.id.dropDownMenu), "状态")
        val statuses = Ui.waitFor { findList(activity.findViewById(R.id.dropDownMenu)) }
        // Position 2 of the status list keeps only the 2 rows whose status name matches.
        statuses.performItemClick(null, 2, 2)
        Ui.waitFor { adapter.data.size == 2 }
        assertEquals(listOf("已通过", "已通过"), adapter.data.map { it.statusName })
        // Picking a status closes the drop-down, so no ListView is left in it.
        assertNull(findList(activity.findViewById(R.id.dropDownMenu)))
        // 未通过 matches none: the list empties
        clickText(activity.findViewById(R.id.dropDownMenu), "状态")
        Ui.waitFor { findList(activity.findViewById(R.id.dropDownMenu)) }.performItemClick(null, 3, 3)
        Ui.waitFor { adapter.data.isEmpty() }
    }

    /**
     * Depth-first search. any stops at the first TextView with exactly this text, and the result
     * is that view's performClick.
     */
    private fun clickText(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> view.performClick()
        view is ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Gives the first ListView found depth first, or null while the drop-down shows none.
     */
    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).mapNotNull { findList(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
