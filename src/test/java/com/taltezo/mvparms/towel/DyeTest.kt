/*
 * Drives the dye order list, dye order detail and dye receive screens. It checks both what they
 * show and the rows in the dyeOrders, dyeLines and noDye tables. texts() reads one field from each
 * row currently laid out, shows() searches a view tree for exact text, and dialog() waits for the
 * latest MaterialDialog. Validation failures are read from toasts or from on-screen text.
 */
package com.taltezo.mvparms.towel

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.taltezo.mvparms.towel.mvp.ui.activity.DyeOrderDetailActivity
import com.taltezo.mvparms.towel.mvp.ui.activity.DyeOrderListActivity
import com.taltezo.mvparms.towel.mvp.ui.activity.DyeReceiveActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A phone's screen, so that the detail screen's two lists each show two rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DyeTest {
    @Before
    fun logIn() = TestApp.logIn()

    private fun <T : Activity> open(route: String, type: Class<T>): T {
        ARouter.getInstance().build(route).navigation()
        return Robolectric.buildActivity(type, Ui.nextStarted()).setup().get()
    }

    /** The texts of one view id in the list's shown rows. */
    private fun texts(list: RecyclerView, id: Int) =
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    private fun shows(activity: Activity, text: String): Boolean = shows(activity.window.decorView, text)

    private fun shows(view: View, text: String): Boolean =
            (view as? TextView)?.text?.toString() == text || view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) }

    /**
     * Called again at each step so that it returns the dialog showing at that moment.
     */
    private fun dialog() = Ui.waitFor { ShadowDialog.getLatestDialog() as? MaterialDialog }

    private fun rows(table: String) = TestApp.server.table(table)

    @Test
    fun dyeOrdersPageFilterAndAddAnOrderThatShowsInTheList() {
        val activity = open("/main/dye_order_list", DyeOrderListActivity::class.java)
        val list = Ui.find<RecyclerView>(activity, R.id.recyclerView)
        // All three seeded orders fit on one page, so the end-of-list text appears with every row
        // on screen.
        Ui.waitFor { shows(list, "没有更多数据了") }
        assertEquals(listOf("RS001", "RS002", "RS003"), texts(list, R.id.dyeNumber))

        // urgent orders of 一厂区 only; then 否 there finds none and the list empties
        Ui.find<Spinner>(activity, R.id.urgentFilter).setSelection(2)
        Ui.waitFor { texts(list, R.id.dyeNumber) == listOf("RS002", "RS003") }
        Ui.find<Spinner>(activity, R.id.factoryAreaFilter).setSelection(1)
        Ui.waitFor { texts(list, R.id.dyeNumber) == listOf("RS003") }
        Ui.find<Spinner>(activity, R.id.dyeFactoryFilter).setSelection(1)
        Ui.waitFor { texts(list, R.id.dyeNumber).isEmpty() && shows(activity, "未查询到数据") }
        Ui.find<Spinner>(activity, R.id.dyeFactoryFilter).setSelection(0)
        Ui.waitFor { texts(list, R.id.dyeNumber) == listOf("RS003") }
        Ui.find<Spinner>(activity, R.id.urgentFilter).setSelection(0)
        Ui.waitFor { texts(list, R.id.dyeNumber) == listOf("RS001", "RS003") }
        Ui.find<Spinner>(activity, R.id.factoryAreaFilter).setSelection(0)
        Ui.waitFor { texts(list, R.id.dyeNumber).size == 3 }

        Ui.find<View>(activity, R.id.addDyeOrder).performClick()
        val form = dialog().customView!!
        // Spinners are picked by index; index 0 counts as no choice, as aDyeOrderNeedsItsNumber
        // shows.
        form.findViewById<Spinner>(R.id.dyeOrderFactoryArea).setSelection(2)
        form.findViewById<Spinner>(R.id.dyeOrderDyeFactory).setSelection(1)
        form.findViewById<EditText>(R.id.dyeOrderNumber).setText("RS100")
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        Ui.waitFor { texts(list, R.id.dyeNumber).contains("RS100") }
        val stored = rows("dyeOrders").last()
        assertEquals(listOf("二厂区", "华美印染", 0), listOf(stored["facName"].asString, stored["colorFactory"].asString, stored["jiaJi"].asInt))
    }

    /**
     * The form checks the area first and the number after it, and a refused form leaves the table
     * at its 3 orders.
     */
    @Test
    fun aDyeOrderNeedsItsNumber() {
        val activity = open("/main/dye_order_list", DyeOrderListActivity::class.java)
        Ui.waitFor { texts(Ui.find(activity, R.id.recyclerView), R.id.dyeNumber).size == 3 }
        Ui.find<View>(activity, R.id.addDyeOrder).performClick()
        val form = dialog().customView!!
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        assertEquals("请选择发坯厂区", ShadowToast.getTextOfLatestToast())
        form.findViewById<Spinner>(R.id.dyeOrderFactoryArea).setSelection(1)
        form.findViewById<Spinner>(R.id.dyeOrderDyeFactory).setSelection(2)
        Ui.idle()
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        assertEquals("请输入染色单号", ShadowToast.getTextOfLatestToast())
        Ui.idle()
        assertEquals(3, rows("dyeOrders").size)
    }

    /**
     * Shared by the detail tests: it opens the list, taps the first order and asserts that the
     * started intent targets the detail screen before building it.
     */
    private fun openDetailOfFirstOrder(): DyeOrderDetailActivity {
        val orders = open("/main/dye_order_list", DyeOrderListActivity::class.java)
        val list = Ui.find<RecyclerView>(orders, R.id.recyclerView)
        Ui.waitFor { texts(list, R.id.dyeNumber).isNotEmpty() }
        list.getChildAt(0).performClick()
        val intent = Ui.nextStarted()
        assertEquals(DyeOrderDetailActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(DyeOrderDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Transferring 30 from the second waiting row adds a line and lowers that row from 80 to 50
     * (80 − 30). Deleting the first line after confirming removes it and raises the first waiting
     * amount from 100 to 120.
     */
    @Test
    fun dyeOrderDetailAddsUndyedItemsAndDeletesALine() {
        val activity = openDetailOfFirstOrder()
        val lines = Ui.find<RecyclerView>(activity, R.id.dyeMessageList)
        val noDye = Ui.find<RecyclerView>(activity, R.id.noDyeMessageList)
        Ui.waitFor { texts(lines, R.id.productName) == listOf("纯棉毛巾") && texts(noDye, R.id.noDye) == listOf("100", "80") }

        // The second row's amount field; the other rows are left empty.
        val amount = noDye.getChildAt(1).findViewById<EditText>(R.id.actualNumber)
        amount.requestFocus()
        amount.setText("30")
        Ui.find<View>(activity, R.id.transfer).performClick()
        Ui.waitFor { texts(lines, R.id.productName) == listOf("纯棉毛巾", "竹纤维浴巾") && texts(noDye, R.id.noDye) == listOf("100", "50") }
        assertEquals(30.0, rows("dyeLines").last()["colorationNum"].asDouble, 0.0)

        lines.getChildAt(0).performClick()
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        Ui.waitFor { texts(lines, R.id.productName) == listOf("竹纤维浴巾") && texts(noDye, R.id.noDye) == listOf("120", "50") }
        assertEquals(listOf("竹纤维浴巾"), rows("dyeLines").map { it["productName"].asString })
        assertEquals(120.0, rows("noDye").first()["waiteColoration"].asDouble, 0.0)
    }

    /**
     * The amount is checked while it is typed: 101 is above the 100 waiting in the first row, so
     * the range message shows without a tap. The transfer tap then stores nothing, leaving the one
     * seeded line.
     */
    @Test
    fun anUndyedAmountMustBeWithinWhatWaits() {
        val activity = openDetailOfFirstOrder()
        val noDye = Ui.find<RecyclerView>(activity, R.id.noDyeMessageList)
        Ui.waitFor { texts(noDye, R.id.noDye).isNotEmpty() }
        Ui.find<View>(activity, R.id.transfer).performClick()
        Ui.waitFor { shows(activity, "请输入要转入的数量") }
        val amount = noDye.getChildAt(0).findViewById<EditText>(R.id.actualNumber)
        amount.requestFocus()
        amount.setText("101")
        Ui.waitFor { shows(activity, "必须输入大于：0且不能超过：100.0的数") }
        Ui.find<View>(activity, R.id.transfer).performClick()
        Ui.idle()
        assertEquals(1, rows("dyeLines").size)
    }

    /**
     * One receipt row starts at 0.0. Signing with no quantity is refused by a toast, while 15
     * updates the row to 15.0 with a receive time and records the receiver on the dye line.
     */
    @Test
    fun signingAReceiptShowsWhatWasReceived() {
        val activity = open("/main/dye_receive", DyeReceiveActivity::class.java)
        val list = Ui.find<RecyclerView>(activity, R.id.recyclerView)
        // Waits for both the quantity and the end text, so the single row is the whole list.
        Ui.waitFor { texts(list, R.id.receiveQuantity) == listOf("0.0") && shows(list, "没有更多数据了") }

        list.getChildAt(0).performClick()
        val form = dialog().customView!!
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        assertEquals("请输入签收数量", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.receiveQuantityInput).setText("15")
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        Ui.waitFor { texts(list, R.id.receiveQuantity) == listOf("15.0") && texts(list, R.id.receiveTime).single().isNotEmpty() }
        assertEquals("管理员", rows("dyeLines").single()["receiver"].asString)
    }
}
