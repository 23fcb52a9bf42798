/*
 * Opens MainActivity on each of its four tabs and checks what each tab shows or starts. This
 * covers the home charts built from orders written into the server, the password-change and
 * feedback dialogs, and the production and business menus. mainOnTab sets the user before building
 * the activity, so no login screen intervenes. Menus are checked by tapping every entry and
 * reading the class name of the activity that tap started.
 */
package com.taltezo.mvparms.towel

import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import com.taltezo.mvparms.towel.mvp.ui.activity.MainActivity
import com.taltezo.mvparms.towel.mvp.ui.fragment.BusinessFragment
import com.taltezo.mvparms.towel.mvp.ui.fragment.ProductionFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TabsTest {
    /**
     * Idling after selecting the tab lets the fragment switch finish before callers search the
     * views.
     */
    private fun mainOnTab(tab: Int): MainActivity {
        TestApp.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        Ui.idle()
        return main
    }

    /**
     * Inserts a row into the server's orders table with the three fields the home screen counts.
     */
    private fun order(createTime: String, isOK: Int, valierState: Boolean) = TestApp.server.insert("orders", "autoid", JsonObject().apply {
        addProperty("createTime", createTime); addProperty("isOK", isOK); addProperty("valierState", valierState)
    })

    /**
     * Every position needs a laid-out view holder, so a menu longer than the screen fails here
     * with a null.
     */
    private fun menuNames(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.menuName).text.toString() }

    @Test
    fun homeShowsOrderChartsAnnouncementsAndQuickEntries() {
        // Clearing leaves exactly these three orders. Each status then holds 1 of 3, shown as 33%.
        TestApp.server.table("orders").clear()
        order("2019-01-05", -1, false)
        order("2019-02-11", 0, true)
        order("2019-02-20", 1, false)
        val main = mainOnTab(0)
        Ui.waitForText(main, "2019-02")
        Ui.waitForText(main, "草稿：1（33%）")
        Ui.waitForText(main, "待审核：1（33%）")
        Ui.waitForText(main, "安全生产检查")
        val entries = Ui.find<RecyclerView>(main, R.id.quickEntryList)
        Ui.waitForText(main, "日报录入")
        // The quick entries are tapped one by one, as in the menu tests.
        assertEquals(listOf("OrderAddActivity", "OrderListActivity", "DailyEntryActivity", "StockActivity"), opened(entries))
    }

    @Test
    fun meChangesThePasswordAndRefusesAWrongOldOne() {
        val main = mainOnTab(3)
        // Each call taps the link anew and reads the latest dialog, so the second call fills a
        // fresh dialog.
        fun change(old: String, new: String) {
            Ui.find<TextView>(main, R.id.meChangePassword).performClick()
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            dialog.customView!!.findViewById<EditText>(R.id.oldPassword).setText(old)
            dialog.customView!!.findViewById<EditText>(R.id.newPassword).setText(new)
            dialog.getActionButton(DialogAction.POSITIVE).performClick()
        }
        // The wrong old password is refused and the stored password stays 123456. This lets the
        // second try succeed and store 654321.
        change("000000", "654321")
        Ui.waitForText(main, "原密码错误")
        change("123456", "654321")
        Ui.waitForText(main, "密码已修改")
        assertEquals("654321", TestApp.server.find("users") { it["autoid"].asInt == 1 }["password"].asString)
    }

    @Test
    fun meFeedbackIsStored() {
        val main = mainOnTab(3)
        Ui.find<TextView>(main, R.id.meFeedback).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.inputEditText!!.setText("车间网络太慢")
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        Ui.waitForText(main, "感谢您的反馈！")
        // single fails if the table holds no row or more than one row.
        assertEquals("车间网络太慢", TestApp.server.table("feedback").single()["content"].asString)
    }

    @Test
    fun productionMenuListsTheProductionScreens() {
        val main = mainOnTab(1)
        val menu = main.supportFragmentManager.fragments.first { it is ProductionFragment }.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("日报录入", "日报列表", "染色单", "染色收货", "库存", "出库审核"), menuNames(menu))
        assertEquals(listOf("DailyEntryActivity", "DailyListActivity", "DyeOrderListActivity", "DyeReceiveActivity", "StockActivity", "StockOutListActivity"),
                opened(menu))
    }

    @Test
    fun businessMenuOpensItsFourScreens() {
        val main = mainOnTab(2)
        val menu = main.supportFragmentManager.fragments.first { it is BusinessFragment }.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("OrderAddActivity", "OrderListActivity", "ClientActivity", "ManufacturePlanActivity"), opened(menu))
    }

    /** Taps each entry in turn: the screen each one starts. */
    private fun opened(menu: RecyclerView) = (0 until menu.adapter!!.itemCount).map {
        // Robolectric's nextStartedActivity removes the intent it returns, so each entry reads its
        // own start. "…activity.OrderAddActivity" becomes "OrderAddActivity".
        menu.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
        Ui.nextStarted().component!!.className.substringAfterLast('.')
    }
}
