/*
 * Exercises the manufacture-plan screen's two tabs and the plan-assignment screen through
 * Robolectric, checking what the server stores and what the lists show afterwards. Pages are
 * reached by opening the activity from its ARouter route, then either the unallocated fragment's
 * view or, after selecting the second tab, its drop-down menu. Forms are MaterialDialogs located
 * by a view id they contain; type(), pick() and ok() fill and submit them, while rows(), tapRow()
 * and ended() read and drive the RecyclerView each page holds. find() is the shared depth-first
 * search behind menus, messages and list items.
 */
package com.taltezo.mvparms.towel

import android.app.Activity
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.baiiu.filter.DropDownMenu
import com.taltezo.mvparms.towel.mvp.ui.activity.ManufacturePlanActivity
import com.taltezo.mvparms.towel.mvp.ui.activity.PlanAssignmentActivity
import com.taltezo.mvparms.towel.mvp.ui.fragment.NoAllocatedPlanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A tall screen, so that every row of a page is laid out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h4000dp")
class PlansTest {
    /**
     * Every test runs logged in, so its requests are answered.
     */
    @Before
    fun logIn() = TestApp.logIn()

    private fun openPlans(): ManufacturePlanActivity {
        ARouter.getInstance().build("/main/manufacturePlan").navigation()
        // Ui.nextStarted() returns the Intent the route fired; setup() brings the screen to
        // resumed, which starts its first load.
        return Robolectric.buildActivity(ManufacturePlanActivity::class.java, Ui.nextStarted()).setup().get()
    }

    /** The unallocated tab's page. */
    private fun unallocated(activity: ManufacturePlanActivity): View = activity.supportFragmentManager.fragments.first { it is NoAllocatedPlanFragment }.view!!

    /** Shows the allocated tab and returns its drop-down menu, the root of its page. */
    private fun allocated(activity: ManufacturePlanActivity): DropDownMenu {
        // Only the selected tab lays out its page, so the second tab is selected before its views
        // are looked up.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        Ui.idle()
        return Ui.find(activity, R.id.dropDownMenu)
    }

    /** The texts of one field in the rows of the page's list, once it has rows. */
    private fun rows(page: View, field: Int = R.id.productName): List<String> {
        // Takes the page's list by id; the unallocated page, the allocated menu and the assignment
        // screen each hold one under this id.
        val list = page.findViewById<RecyclerView>(R.id.mRecyclerView)
        // The texts become the result only once at least one row is laid out, so this never
        // returns an empty list.
        return Ui.waitFor {
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(field)?.text?.toString() }.takeIf { it.isNotEmpty() }
        }
    }

    private fun tapRow(page: View, text: String) {
        val list = page.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Waits until a laid-out row shows this product name, then clicks that row's own view.
        Ui.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.productName)?.text == text } }.performClick()
        Ui.idle()
    }

    /** Waits until the page's list has loaded its last page. */
    private fun ended(page: View) = page.findViewById<RecyclerView>(R.id.mRecyclerView)!!.let { list ->
        Ui.waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); find(list) { it is TextView && it.text == "没有更多数据了" } }
    }

    private fun openMenu(menu: DropDownMenu, title: String) {
        // Menu titles are TextViews, and the first one with this text is tapped to open its panel.
        find(menu) { it is TextView && it.text == title }!!.performClick()
        Ui.idle()
    }

    /**
     * Null until such a text is on screen, which lets Ui.waitFor wait for a message to show.
     */
    private fun shownText(activity: Activity, text: String): View? = find(activity.window.decorView) { it is TextView && it.text.toString() == text }

    /**
     * Tests a view before its children and returns the first match, so the outermost matching view
     * wins.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        // Searches each child in order and stops at the first subtree that yields a match.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The shown form that holds the view with this id. */
    private fun form(id: Int): MaterialDialog = Ui.waitFor {
        // Several dialogs can be shown at once, such as a form and the list it opened, so the last
        // showing one holding this id is taken.
        ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().lastOrNull { it.isShowing && it.view.findViewById<View>(id) != null }
    }

    private fun type(dialog: MaterialDialog, id: Int, text: String) = dialog.view.findViewById<EditText>(id).setText(text)

    /** Taps the field, then the item with this text in the list it offers. */
    private fun pick(dialog: MaterialDialog, id: Int, text: String) {
        // The field's click opens a list dialog, the last showing MaterialDialog that has a
        // RecyclerView.
        dialog.view.findViewById<View>(id).performClick()
        Ui.idle()
        val list = Ui.waitFor { ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().lastOrNull { it.isShowing && it.recyclerView != null }?.recyclerView }
        Ui.waitFor { find(list) { it is TextView && it.text.toString() == text } }.let { item ->
            var row: View = item
            // Climbs from the matched text up to the row that is a direct child of the list,
            // because the item click is on that row.
            while (row.parent != list) row = row.parent as View
            row.performClick()
        }
        Ui.idle()
        // The picked item must now be the field's text.
        assertEquals(text, dialog.view.findViewById<EditText>(id).text.toString())
    }

    private fun ok(dialog: MaterialDialog) {
        // Idle afterwards runs the click's work, so validation messages and requests have happened
        // when ok returns.
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        Ui.idle()
    }

    @Test
    fun manufacturePlanShowsTwoTabsAndTheUnallocatedPlans() {
        val activity = openPlans()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // Tab titles in tab order.
        assertEquals(listOf("未分配", "已分配"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The unallocated plans shown before any search.
        assertEquals(listOf("浴巾", "方巾", "面巾"), rows(unallocated(activity)))
        unallocated(activity).findViewById<EditText>(R.id.orderInformation).setText("HT-004")
        unallocated(activity).findViewById<View>(R.id.search).performClick()
        // Searching by the order field leaves one plan.
        Ui.waitFor { rows(unallocated(activity)) == listOf("面巾") }
    }

    @Test
    fun allocatingAPlanMovesItToTheAllocatedPlans() {
        val activity = openPlans()
        tapRow(unallocated(activity), "浴巾")
        // The form for the tapped plan is found by its weight field.
        val dialog = form(R.id.planWeight)
        // The weight is filled from the plan, here 300.
        assertEquals("300", dialog.view.findViewById<EditText>(R.id.planWeight).text.toString())
        ok(dialog)
        // Submitting without a machine shows this message, and the same form is filled in further
        // below.
        Ui.waitFor { shownText(activity, "请选择机台号！") }

        pick(dialog, R.id.machine, "A-02")
        type(dialog, R.id.latitude, "42")
        type(dialog, R.id.openNumber, "2")
        type(dialog, R.id.date, "2024-6-1")
        ok(dialog)
        // The plan tapped has id 1, so its stored allocation carries planId 1.
        val stored = Ui.waitFor { TestApp.server.find("plans") { it.get("planId").asInt == 1 } }
        // The stored number is the 300 shown in the weight field.
        assertEquals(listOf("A-02", "300"), listOf(stored.get("machineName").asString, stored.get("number").asString))
        // The allocated plan leaves the unallocated list, and below also the server's unallocated
        // table.
        Ui.waitFor { rows(unallocated(activity)) == listOf("方巾", "面巾") }
        assertNull(TestApp.server.find("noAllocatedPlans") { it.get("autoid").asInt == 1 })

        val menu = allocated(activity)
        // Lets the unfiltered load page to its end before the filter is applied.
        ended(menu)
        openMenu(menu, "筛选")
        menu.findViewById<EditText>(R.id.productInformation).setText("浴巾")
        menu.findViewById<View>(R.id.confirm).performClick()
        Ui.waitFor { rows(menu) == listOf("浴巾") }
        // The machine column joins the factory name and the machine number.
        assertEquals(listOf("一厂 A-02"), rows(menu, R.id.machineName))
    }

    @Test
    fun allocatedPlansFilterByMachineAndEditAnAllocation() {
        val activity = openPlans()
        val menu = allocated(activity)
        ended(menu)
        openMenu(menu, "机台号")
        // Picks the fourth entry of the machine list.
        menu.findViewById<ListView>(R.id.dropMenuList).let { it.performItemClick(it, 3, 3L) }
        // The machine filter keeps four of the plans.
        Ui.waitFor { rows(menu) == listOf("毛巾3", "毛巾6", "毛巾9", "毛巾12") }
        ended(menu)

        // a form left with cancel shows the next plan's values
        tapRow(menu, "毛巾3")
        // Cancels the first form without saving.
        form(R.id.planWeight).getActionButton(DialogAction.NEGATIVE).performClick()
        Ui.idle()
        tapRow(menu, "毛巾6")
        val dialog = form(R.id.planWeight)
        assertEquals("B-01", dialog.view.findViewById<EditText>(R.id.machine).text.toString())
        // The second form shows its own plan's machine and weight, not the cancelled form's.
        assertEquals("106.0", dialog.view.findViewById<EditText>(R.id.weight).text.toString())
        // A lone "." is not taken as a weight and brings the message below.
        type(dialog, R.id.weight, ".")
        ok(dialog)
        Ui.waitFor { shownText(activity, "请填写完整的分配信息！") }
        type(dialog, R.id.weight, "120.5")
        ok(dialog)
        // The edit stores the new weight on plan 6.
        Ui.waitFor { TestApp.server.find("plans") { it.get("autoid").asInt == 6 && it.get("weight").asDouble == 120.5 } }
        // The second filtered row, 毛巾6, shows its size and the new weight after a slash.
        Ui.waitFor { rows(menu, R.id.sizeWeight)[1] == "75*35/120.5" }
    }

    @Test
    fun allocatedPlansPageToTheEndAndFilterByWidth() {
        val activity = openPlans()
        val menu = allocated(activity)
        ended(menu)
        // After paging to the end, all twelve plans are laid out in order.
        assertEquals((1..12).map { "毛巾$it" }, rows(menu))
        openMenu(menu, "筛选")
        menu.findViewById<EditText>(R.id.width).setText("40")
        menu.findViewById<View>(R.id.confirm).performClick()
        // A width of 40 matches no plan, and this message is shown.
        Ui.waitFor { shownText(activity, "未查询到数据") }
    }

    @Test
    fun planAssignmentDesignatesAFactoryAndSendsOut() {
        val plans = openPlans()
        // Waits for the unallocated page to load before tapping its assignment button.
        rows(unallocated(plans))
        unallocated(plans).findViewById<View>(R.id.planAssignment).performClick()
        val activity = Robolectric.buildActivity(PlanAssignmentActivity::class.java, Ui.nextStarted()).setup().get()
        val page = activity.window.decorView
        // The assignment screen lists two products.
        assertEquals(listOf("毛巾被", "浴袍"), rows(page))

        val list = page.findViewById<RecyclerView>(R.id.mRecyclerView)
        // The rows were waited for above, so the first child is laid out.
        list.getChildAt(0).findViewById<View>(R.id.designate).performClick()
        val designate = form(R.id.factory)
        pick(designate, R.id.factory, "二厂")
        type(designate, R.id.number, "2000")
        ok(designate)
        // 2000 is over the row's unallocated amount, so the form stays open with this message.
        Ui.waitFor { shownText(activity, "数量超出未分配数量") }
        type(designate, R.id.number, "300")
        ok(designate)
        val open = Ui.waitFor { TestApp.server.find("noAllocatedPlans") { it.get("productName").asString == "毛巾被" } }
        // 二厂 is stored as factoryId 2 with the number 300.
        assertEquals(listOf(2, 300), listOf(open.get("factoryId").asInt, open.get("number").asInt))
        // After designating 300, the first row's surplus reads 700; the second row's stays 600.
        Ui.waitFor { rows(page, R.id.surplusNumber) == listOf("700", "600") }

        list.getChildAt(1).findViewById<View>(R.id.external).performClick()
        val external = form(R.id.oemType)
        pick(external, R.id.factory, "外协织造厂")
        pick(external, R.id.oemType, "整件外发")
        type(external, R.id.price, "3.5")
        type(external, R.id.finishTime, "2024-7-1")
        ok(external)
        val sent = Ui.waitFor { TestApp.server.table("externals").firstOrNull() }
        // The whole 600 of the second row is sent out, to factoryId 3 with oemType 1.
        assertEquals(listOf(3, 600, 1), listOf(sent.get("factoryId").asInt, sent.get("number").asInt, sent.get("oemType").asInt))
        // The row that was sent out leaves the list.
        Ui.waitFor { rows(page) == listOf("毛巾被") }
    }
}
