/*
 * Drives the client, order-list, order-detail, product-picking and order-add screens through
 * Robolectric against the test server that TestApp holds, then checks both the widgets and the
 * server's tables. Each test logs in first, reaches a screen through an ARouter route or a button,
 * and start() builds the Intent that was fired into a resumed activity. Ui.waitFor polls until a
 * condition holds, so the asynchronous loads and submits can finish before the asserts. The shared
 * helpers find text by walking the view tree or the laid-out rows of a RecyclerView.
 */
package com.taltezo.mvparms.towel

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.taltezo.mvparms.towel.mvp.model.entity.Product
import com.taltezo.mvparms.towel.mvp.ui.activity.OrderAddActivity
import com.taltezo.mvparms.towel.mvp.ui.activity.OrderDetailActivity
import com.taltezo.mvparms.towel.mvp.ui.activity.OrderListActivity
import com.taltezo.mvparms.towel.mvp.ui.activity.ProductForOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * The h1600dp qualifier gives a tall window, because rows() and texts() read only child views that
 * have been laid out, not the adapter's data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class OrdersTest {
    @Before
    fun logIn() = TestApp.logIn()

    /** Runs what the last clicks posted (ButterKnife's debounce re-enables clicks that way). */
    @After
    fun settle() = Ui.idle()

    /** Opens a route the way the Business tab does and starts the screen it names. */
    private fun <T : Activity> open(route: String, type: Class<T>): T {
        // navigation() only records the Intent under Robolectric; Ui.nextStarted() hands it back
        // so start() can create the screen itself.
        ARouter.getInstance().build(route).navigation()
        return start(Ui.nextStarted(), type)
    }

    private fun <T : Activity> start(intent: Intent, type: Class<T>): T {
        // Fails early when the route resolved to a different screen; the !! throws if the Intent
        // has no explicit component.
        assertEquals(type.name, intent.component!!.className)
        // setup() takes the activity through create, start, resume and visible, so its first load
        // is already requested.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Waits until the window shows this text (a snackbar, a footer); the failure lists what it shows. */
    private fun expectShown(activity: Activity, text: String) {
        try {
            Ui.waitFor { texts(activity.window.decorView).contains(text) }
        } catch (e: AssertionError) {
            // The message names the activity in front, which shows when a tap opened some other
            // screen.
            throw AssertionError("no \"$text\" in ${texts(activity.window.decorView)} (current ${com.jess.arms.integration.AppManager.getAppManager().currentActivity})")
        }
    }

    /**
     * Walks the tree depth-first in child order; EditText and Button are TextViews, so their texts
     * are listed too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /**
     * A position whose row is not laid out yet has no holder, so this waits for it before clicking
     * its item view.
     */
    private fun click(list: RecyclerView, position: Int) = Ui.waitFor { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()

    /** Waits until a loading dialog shown after [before] is gone again. */
    private fun loaded(before: Dialog? = null) = Ui.waitFor { ShadowDialog.getLatestDialog()?.let { it !== before && !it.isShowing } }

    /** Taps a pick field and picks the item with this text from the dialog it opens. */
    private fun pick(activity: Activity, field: Int, text: String): List<String> {
        // The field's click opens a MaterialDialog list, which is then the latest dialog.
        activity.findViewById<View>(field).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // The items are captured before the click closes the dialog, so callers can assert on the
        // full offer.
        val items = dialog.items!!.map { it.toString() }
        click(dialog.recyclerView, items.indexOf(text))
        return items
    }

    private fun table(name: String) = TestApp.server.table(name)

    @Test
    fun clientAddStoresTheClientWithItsPickedLists() {
        val client = open("/main/client_add", com.taltezo.mvparms.towel.mvp.ui.activity.ClientActivity::class.java)
        // With no earlier dialog, any latest dialog that is no longer showing ends the wait,
        // meaning the screen's first load is done.
        loaded()
        client.findViewById<EditText>(R.id.clientName).setText("潍坊毛巾商行")
        // "终端客户" is the second of the two types offered, and the stored row below expects typeId 2
        // for it.
        assertEquals(listOf("经销商", "终端客户"), pick(client, R.id.clientType, "终端客户"))
        pick(client, R.id.clientProvince, "山东省")
        // Picking a province loads its cities. Passing the province dialog waits for a newer
        // dialog, the loading one, to close.
        loaded(ShadowDialog.getLatestDialog())
        // Only the cities of the picked province are offered.
        assertEquals(listOf("滨州市", "潍坊市"), pick(client, R.id.clientCity, "潍坊市"))
        client.findViewById<View>(R.id.ok).performClick()

        // Waits for the submit to reach the server, then reads the stored row by its name.
        val row = Ui.waitFor { TestApp.server.find("clients") { it["name"].asString == "潍坊毛巾商行" } }
        assertEquals(2, row["typeId"].asInt)
        assertEquals("山东省/潍坊市", row["province"].asString + "/" + row["city"].asString)
    }

    @Test
    fun clientWithoutNameIsNotSentAndAFailedSubmitIsSentOnce() {
        val client = open("/main/client_add", com.taltezo.mvparms.towel.mvp.ui.activity.ClientActivity::class.java)
        loaded()
        client.findViewById<View>(R.id.ok).performClick()
        // Runs the work the click posted, so a request, if any, would already have reached the
        // server.
        Ui.idle()
        // Two is the count before the click, so the empty form added no row.
        assertEquals(2, table("clients").size)

        // the server stores the client, then its reply fails: the error is shown and nothing is sent again
        TestApp.server.on("Client.ashx", 1005) { TestApp.server.insert("clients", "autoid", it.json().asJsonObject); throw IllegalStateException("reply lost") }
        // From here Client.ashx action 1005 stores the row and then fails its reply.
        client.findViewById<EditText>(R.id.clientName).setText("潍坊毛巾商行")
        client.findViewById<View>(R.id.ok).performClick()
        Ui.waitFor { ShadowToast.getTextOfLatestToast() == "服务器发生错误" }
        // Exactly one new row: the failed reply was not followed by a second submit, which would
        // make 4.
        assertEquals(3, table("clients").size)
    }

    @Test
    fun orderListShowsThePagedOrdersAndEndsPaging() {
        val orders = open("/main/orderList", OrderListActivity::class.java)
        val list = orders.findViewById<RecyclerView>(R.id.orderList)
        // Waits for all three orders of the first page to be laid out before reading them.
        Ui.waitFor { rows(list, R.id.orderName).size == 3 }
        assertEquals(listOf("春季毛巾订单", "酒店浴巾订单", "外贸方巾订单"), rows(list, R.id.orderName))
        assertEquals("外销", rows(list, R.id.orderClassify)[2])
        // The footer asks for the next page; the stand-in has no more.
        expectShown(orders, "没有更多数据了")

        orders.findViewById<View>(R.id.addOrder).performClick()
        // Only the Intent is checked; the add screen is not started.
        assertEquals(OrderAddActivity::class.java.name, Ui.nextStarted().component!!.className)
    }

    /** The order list's first row, tapped: the detail screen it opens. */
    private fun openFirstOrderDetail(): OrderDetailActivity {
        val orders = open("/main/orderList", OrderListActivity::class.java)
        val list = orders.findViewById<RecyclerView>(R.id.orderList)
        // The first row can only be tapped once the list has loaded.
        Ui.waitFor { rows(list, R.id.orderName).size == 3 }
        click(list, 0)
        return start(Ui.nextStarted(), OrderDetailActivity::class.java)
    }

    @Test
    fun orderDetailShowsHeaderProductsAndAProductFlow() {
        val detail = openFirstOrderDetail()
        val products = detail.findViewById<RecyclerView>(R.id.productList)
        // Two product rows mean the detail's product load has finished.
        Ui.waitFor { rows(products, R.id.name).size == 2 }
        assertEquals("南通家纺有限公司", detail.findViewById<TextView>(R.id.clientName).text.toString())
        assertEquals("13%", detail.findViewById<TextView>(R.id.taxRate).text.toString())
        assertEquals(listOf("白色毛巾", "蓝色浴巾"), rows(products, R.id.name))

        Ui.waitFor { products.findViewHolderForAdapterPosition(1) }.itemView.findViewById<View>(R.id.productItemView).performClick()
        // A dialog with a custom view that is showing is the flow dialog, not the loading dialog
        // opened before it.
        val flow = Ui.waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.customView != null && it.isShowing } }
        assertEquals("500", flow.customView!!.findViewById<TextView>(R.id.orderWeight).text.toString())
        assertEquals("300", flow.customView!!.findViewById<TextView>(R.id.planWeight).text.toString())
        flow.dismiss()

        // a product with no flow yet shows none and no error
        TestApp.server.on("ComPact.ashx", 1003) { emptyList<Any>() }
        // With action 1003 of ComPact.ashx now answering an empty list, this taps the row at
        // adapter position 2.
        Ui.waitFor { products.findViewHolderForAdapterPosition(2) }.itemView.findViewById<View>(R.id.productItemView).performClick()
        // Waits for a dialog newer than the first flow dialog to close, that is, for this
        // request's loading dialog.
        loaded(flow)
        assertFalse(flow.isShowing)
        // No toast at all, so an empty flow is not reported as an error.
        assertNull(ShadowToast.getTextOfLatestToast())

        // a refresh that finds no products empties the list
        table("orderProducts").clear()
        // The listener is read from the layout's private field and called directly, running the
        // same refresh as a pull gesture.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(detail.findViewById(R.id.mSwipeRefreshLayout), "mListener").onRefresh()
        Ui.waitFor { rows(products, R.id.name).isEmpty() }
    }

    /** Starts the product screen from the order form's add-product button. */
    private fun openProductForOrder(add: OrderAddActivity): Pair<ProductForOrderActivity, Intent> {
        // Captured before the click so that loaded() waits for the product screen's own loading
        // dialog.
        val before = ShadowDialog.getLatestDialog()
        add.findViewById<View>(R.id.addProduct).performClick()
        val started = shadowOf(add).nextStartedActivityForResult
        // The result must come back with this code for the order form to take it as a product.
        assertEquals(OrderAddActivity.REQUEST_PRODUCT, started.requestCode)
        val screen = start(started.intent, ProductForOrderActivity::class.java)
        loaded(before)
        // The Intent is returned so a test can feed the product screen's result back through
        // receiveResult.
        return screen to started.intent
    }

    @Test
    fun productForOrderSearchesStockAndReturnsTheProduct() {
        val add = open("/main/orderAdd", OrderAddActivity::class.java)
        val (screen, _) = openProductForOrder(add)
        val crafts = screen.findViewById<Spinner>(R.id.crafts)
        // Three crafts are offered once the spinner's adapter is set.
        assertEquals(3, Ui.waitFor { crafts.adapter }.count)
        crafts.setSelection(2)
        screen.findViewById<View>(R.id.searchStock).performClick()
        val stock = screen.findViewById<RecyclerView>(R.id.stockList)
        // Searching with the third craft selected leaves only one stock row.
        Ui.waitFor { rows(stock, R.id.stockProductName) == listOf("蓝色浴巾") }
        // Tapping the stock row fills the product fields from it.
        click(stock, 0)
        // The row's yarn count (16支) gives way to the one chosen in the list; its type stays.
        screen.findViewById<Spinner>(R.id.yarnCount).setSelection(2)
        screen.findViewById<View>(R.id.ok).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val product = shadowOf(screen).resultIntent.getSerializableExtra("Product") as Product
        // The last field joins size, weight and yarn count with slashes, here 140*70, 500 and the
        // selected 32支.
        assertEquals("P-002/蓝色浴巾/浴巾/割绒/140*70/500/32支",
            "${product.productNumber}/${product.productName}/${product.productType}/${product.gongYi}/${product.rulerInchWeightYarnCount}")
    }

    @Test
    fun productForOrderEmptySearchEmptiesTheListAndNameIsRequired() {
        val add = open("/main/orderAdd", OrderAddActivity::class.java)
        val (screen, _) = openProductForOrder(add)
        screen.findViewById<View>(R.id.searchStock).performClick()
        val stock = screen.findViewById<RecyclerView>(R.id.stockList)
        // A search with empty fields lists all three stock rows.
        Ui.waitFor { rows(stock, R.id.stockProductName).size == 3 }
        screen.findViewById<EditText>(R.id.productColor).setText("红")
        screen.findViewById<View>(R.id.searchStock).performClick()
        // Checks the adapter's data rather than the laid-out rows.
        Ui.waitFor { screen.stockListAdapter.data.isEmpty() }

        screen.findViewById<View>(R.id.ok).performClick()
        // With no product name the screen stays open and returns nothing.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun orderAddStoresTheOrderWithProductAndAttachmentAndListsIt() {
        val add = open("/main/orderAdd", OrderAddActivity::class.java)
        val clients = add.findViewById<RecyclerView>(R.id.clientList)
        Ui.waitFor { rows(clients, R.id.clientName).size == 2 }
        // The second client is picked; the stored order names it as its people field.
        click(clients, 1)
        add.findViewById<EditText>(R.id.orderName).setText("夏季浴巾订单")
        add.findViewById<EditText>(R.id.orderNumber).setText("HT-004")

        val (screen, request) = openProductForOrder(add)
        screen.findViewById<EditText>(R.id.productName).setText("格子方巾")
        screen.findViewById<View>(R.id.ok).performClick()
        // Delivers the product screen's result to the form as if that screen had finished.
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).resultIntent)

        add.findViewById<View>(R.id.addFile).performClick()
        val picker = shadowOf(add).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val file = File.createTempFile("spec", ".txt").apply { writeText("规格说明") }
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val products = add.findViewById<RecyclerView>(R.id.productList)
        // One product row and one attachment row must both be shown before submitting.
        Ui.waitFor { rows(products, R.id.name) == listOf("格子方巾") && rows(products, R.id.text).size == 1 }

        add.findViewById<View>(R.id.ok).performClick()
        val order = Ui.waitFor { TestApp.server.find("orders") { it["comPactName"].asString == "夏季浴巾订单" } }
        assertEquals("滨州酒店用品公司", order["people"].asString)
        val id = order["autoid"].asInt
        // Products are linked to the order by comId, equal to the order's autoid.
        assertEquals(listOf("格子方巾"), table("orderProducts").filter { it["comId"].asInt == id }.map { it["productName"].asString })
        // The stored file name carries a prefix up to the first underscore, which is dropped
        // before comparing.
        assertEquals(file.name, table("orderFiles").single { it["comId"].asInt == id }["fileName"].asString.substringAfter('_'))
        // Stored: the form starts over.
        Ui.waitFor { add.findViewById<EditText>(R.id.orderName).text.isEmpty() }

        // A newly opened list loads from the server again, so it shows the stored order.
        val list = open("/main/orderList", OrderListActivity::class.java).findViewById<RecyclerView>(R.id.orderList)
        Ui.waitFor { rows(list, R.id.orderName).contains("夏季浴巾订单") }
    }

    @Test
    fun orderWithoutClientIsNotSent() {
        val add = open("/main/orderAdd", OrderAddActivity::class.java)
        add.findViewById<EditText>(R.id.orderName).setText("无客户订单")
        add.findViewById<View>(R.id.ok).performClick()
        // Lets the click's posted work run, so any request would have been sent.
        Ui.idle()
        // Still three orders, the count the list shows, so nothing was stored.
        assertEquals(3, table("orders").size)
        // The form keeps what was typed, unlike after a stored order.
        assertEquals("无客户订单", add.findViewById<EditText>(R.id.orderName).text.toString())
    }
}
