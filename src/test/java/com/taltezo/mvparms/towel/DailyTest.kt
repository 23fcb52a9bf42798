/*
 * Drives the daily report screens through their routes and checks the rows in the "dailies" and
 * "wasterDefectives" tables of TestApp.server. Each test logs in, opens a screen with open(), and
 * then acts as a user would: pick() chooses from list dialogs, type() sets field text and shows()
 * waits for a message. The seeded table holds 12 reports with autoids 1 to 12, and the list's
 * first page shows 10 of them.
 */
package com.taltezo.mvparms.towel

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.taltezo.mvparms.towel.mvp.ui.activity.DailyDetailActivity
import com.taltezo.mvparms.towel.mvp.ui.activity.DailyEntryActivity
import com.taltezo.mvparms.towel.mvp.ui.activity.DailyListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Daily reports: entry (job 17), list (18), detail (19), as the Production tab's routes open them. */
@RunWith(RobolectricTestRunner::class)
class DailyTest {
    /**
     * A getter, so each use reads the table again and sees rows written since the last read.
     */
    private val dailies get() = TestApp.server.table("dailies")

    @Before
    fun logIn() = TestApp.logIn()

    /**
     * The activity is built from the intent the route started, so it gets the same extras as it
     * would in the app.
     */
    private fun <T : Activity> open(route: String, type: Class<T>): T {
        ARouter.getInstance().build(route).navigation()
        return Robolectric.buildActivity(type, Ui.nextStarted()).setup().get()
    }

    /** Taps a pick field until its list dialog shows the item, then taps the item. */
    private fun pick(activity: Activity, field: Int, item: String) {
        // The click is repeated inside the wait because the list loads asynchronously; the dialog
        // only counts once it is showing and lists the wanted item.
        val dialog = Ui.waitFor {
            activity.findViewById<View>(field).performClick()
            (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing && it.items?.any { i -> i.toString() == item } == true }
        }
        val list = dialog.recyclerView
        // The item's row may not be laid out yet, so this waits until some row's title text
        // matches exactly.
        Ui.waitFor {
            (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_title)?.text?.toString() == item }
        }.performClick()
        Ui.idle()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun type(activity: Activity, id: Int, value: String) = activity.findViewById<TextView>(id).setText(value)

    /** Waits for a shown view (a snackbar's too) with this text. */
    private fun shows(activity: Activity, text: String) = Ui.waitFor { hasText(activity.window.decorView, text) }

    /**
     * Flattens the tree depth first, listing each group after its children.
     */
    private fun hasText(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { hasText(v.getChildAt(it)) } + v else listOf(v)
    private fun hasText(root: View, text: String) = hasText(root).any { it is TextView && it.isShown && it.text.toString() == text }

    /**
     * The adapter's loaded data, not only the rows on screen.
     */
    private fun rows(list: DailyListActivity) = list.adapter.data

    @Test
    fun entryPicksFromTheListsAndSubmitStoresTheReport() {
        val entry = open("/main/daily_entry", DailyEntryActivity::class.java)
        pick(entry, R.id.factoryArea, "一厂")
        pick(entry, R.id.machineNumber, "A-02")
        // The plan item's text is three lines joined by \r\n, and only the name part ends up in
        // productName.
        pick(entry, R.id.plan, "名称：毛巾2\r\n编号：MJ-102\r\n规格：35*75")
        pick(entry, R.id.orderOfClasses, "中班")
        pick(entry, R.id.classType, "乙班")
        pick(entry, R.id.operator, "李四")
        pick(entry, R.id.isSample, "是")
        type(entry, R.id.billetWeightInput, "21.5")
        // "." is not a number, so the first submit is refused with the quantity prompt and nothing
        // is stored.
        type(entry, R.id.quantityInput, ".")
        entry.findViewById<View>(R.id.submitPlan).performClick()
        shows(entry, "请输入数量")
        type(entry, R.id.quantityInput, "88")
        entry.findViewById<View>(R.id.submitPlan).performClick()

        shows(entry, "操作成功！")
        val stored = dailies.last()
        // One insert on top of the 12 seeded reports.
        assertEquals(13, dailies.size)
        assertEquals(listOf("一厂", "A-02", "毛巾2", "中班", "乙班", "李四", "是", 88.0, 21.5),
                listOf(stored["factoryName"].asString, stored["machineName"].asString, stored["productName"].asString,
                        stored["banCi"].asString, stored["banBie"].asString, stored["workerName"].asString,
                        stored["isYp"].asString, stored["enterNum"].asDouble, stored["piWeight"].asDouble))
        // the next entry keeps the picks and asks for new amounts
        assertEquals(listOf("", "", "李四"), listOf(text(entry, R.id.quantityInput), text(entry, R.id.billetWeightInput), text(entry, R.id.operator)))
    }

    /**
     * Editing goes from a list row to its detail and then through editDaily. The entry form fills
     * from the report asynchronously, so the test waits on the plan text before reading the other
     * fields.
     */
    @Test
    fun entryEditsTheReportOpenedFromItsDetail() {
        val list = open("/main/daily_list", DailyListActivity::class.java)
        Ui.waitFor { list.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) }.performClick()
        val detail = Robolectric.buildActivity(DailyDetailActivity::class.java, Ui.nextStarted()).setup().get()
        detail.findViewById<View>(R.id.editDaily).performClick()
        val entry = Robolectric.buildActivity(DailyEntryActivity::class.java, Ui.nextStarted()).setup().get()
        Ui.waitFor { text(entry, R.id.plan) == "名称：毛巾1\r\n编号：MJ-101\r\n规格：35*75" }
        assertEquals(listOf("2024-05-01", "一厂", "A-01", "张三", "早班", "甲班", "否"),
                listOf(R.id.createDate, R.id.factoryArea, R.id.machineNumber, R.id.operator, R.id.orderOfClasses, R.id.classType, R.id.isSample).map { text(entry, it) })
        type(entry, R.id.quantityInput, "150")
        entry.findViewById<View>(R.id.submitPlan).performClick()

        shows(entry, "操作成功！")
        // Still 12, because the edit updates the first report instead of adding one.
        assertEquals(12, dailies.size)
        assertEquals(listOf(150.0, "张三"), listOf(dailies.first()["enterNum"].asDouble, dailies.first()["workerName"].asString))
    }

    @Test
    fun entryChecksTheFieldsInOrderAndStoresNothing() {
        val entry = open("/main/daily_entry", DailyEntryActivity::class.java)
        // a new report starts with amounts 0.0, so the first empty field is the factory
        entry.findViewById<View>(R.id.submitPlan).performClick()
        shows(entry, "请选择厂区")
        entry.findViewById<View>(R.id.reset).performClick()
        Ui.idle() // the buttons take one tap a frame
        entry.findViewById<View>(R.id.submitPlan).performClick()
        // Reset empties the amounts, and the billet-weight check comes before the factory check,
        // so it now fails first.
        shows(entry, "请输入坯重")
        assertEquals(12, dailies.size)
    }

    /**
     * Filtering by operator narrows the list to 4 reports, all by that operator, and the first of
     * them opens the detail for autoid 2.
     */
    @Test
    fun listFiltersByOperatorAndOpensTheReportDetail() {
        val list = open("/main/daily_list", DailyListActivity::class.java)
        Ui.waitFor { rows(list).size == 10 }
        type(list, R.id.filterOperator, "李四")
        list.findViewById<View>(R.id.search).performClick()
        Ui.waitFor { rows(list).size == 4 && rows(list).all { it.workerName == "李四" } }
        shows(list, "LS000002")

        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        Ui.waitFor { recycler.getChildAt(0) }.performClick()
        val detailIntent = Ui.nextStarted()
        val detail = Robolectric.buildActivity(DailyDetailActivity::class.java, detailIntent).setup().get()
        assertEquals(2, detail.daily.autoid)
        assertEquals(true, text(detail, R.id.dailySummary).contains("操作工：李四"))
    }

    @Test
    fun listPagesToTheEnd() {
        val list = open("/main/daily_list", DailyListActivity::class.java)
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        Ui.waitFor { rows(list).size == 10 }
        // Scrolling to the last row triggers load-more, so 10 rows become 12. A second scroll to
        // the end finds nothing more and shows the end text.
        recycler.scrollToPosition(list.adapter.itemCount - 1)
        Ui.waitFor { rows(list).size == 12 }
        recycler.scrollToPosition(list.adapter.itemCount - 1)
        shows(list, "没有更多数据了")
        // Checks the order, and that no row was loaded twice across the two pages.
        assertEquals((1..12).toList(), rows(list).map { it.autoid })
    }

    @Test
    fun detailShowsAndSubmitsWasteAndDefects() {
        val list = open("/main/daily_list", DailyListActivity::class.java)
        Ui.waitFor { list.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) }.performClick()
        val intent = Ui.nextStarted()
        val detail = Robolectric.buildActivity(DailyDetailActivity::class.java, intent).setup().get()
        Ui.idle()
        // Report 1 has no waste recorded yet, so the field starts empty and the first submit asks
        // for waste.
        assertEquals("", text(detail, R.id.waster))
        detail.findViewById<View>(R.id.submitWasterDefective).performClick()
        shows(detail, "请输入废品")

        type(detail, R.id.waster, "3")
        // Waste is checked before defects, so with a valid 3 and "." the prompt is for defects.
        type(detail, R.id.defective, ".")
        detail.findViewById<View>(R.id.submitWasterDefective).performClick()
        shows(detail, "请输入次品")
        type(detail, R.id.defective, "5")
        detail.findViewById<View>(R.id.submitWasterDefective).performClick()
        shows(detail, "操作成功！")
        val stored = TestApp.server.table("wasterDefectives").single()
        assertEquals(listOf(1, 3.0, 5.0), listOf(stored["dailyId"].asInt, stored["waster"].asDouble, stored["defective"].asDouble))

        // Rebuilt from the same intent, so it reloads report 1 and shows the stored values as
        // Double text, "5.0" and "3.0".
        val again = Robolectric.buildActivity(DailyDetailActivity::class.java, intent).setup().get()
        Ui.waitFor { text(again, R.id.defective) == "5.0" }
        assertEquals("3.0", text(again, R.id.waster))
    }

    @Test
    fun deletingAReportTakesItOffTheList() {
        val list = open("/main/daily_list", DailyListActivity::class.java)
        Ui.waitFor { list.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) }.performClick()
        val intent = Ui.nextStarted()
        val detail = Robolectric.buildActivity(DailyDetailActivity::class.java, intent).setup().get()
        // Delete asks for confirmation first; only the dialog's positive button removes the
        // report.
        detail.findViewById<View>(R.id.deleteDaily).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        Ui.waitFor { detail.isFinishing }
        assertNull(TestApp.server.find("dailies") { it["autoid"].asInt == 1 })

        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // Handing the detail's RESULT_OK back to the list makes it reload. 11 reports remain, and
        // the first page shows 10 of them, starting at autoid 2.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null)
        Ui.waitFor { rows(list).size == 10 && rows(list).first().autoid == 2 }
    }
}
