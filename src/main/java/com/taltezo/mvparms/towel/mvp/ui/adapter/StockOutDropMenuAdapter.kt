/*
 * Drives the stock-out list's filter menu and keeps each chosen value in a field. An option click
 * or a form confirm writes its field and calls loadData, which sends all seven filters to onFilter
 * together. Choices made in different tabs therefore combine. The form tab is built once and
 * reused, while the two option tabs get a new list on every getView call.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import android.app.FragmentManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import com.baiiu.filter.adapter.MenuAdapter
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar

/**
 * The stock-out list's drop-down menu: tab 0 is a form (number, order, express company, review
 * dates), tab 1 the order types, tab 2 the statuses. It keeps the chosen filters and hands all of
 * them to onFilter on every load; the list starts with the orders waiting for review.
 */
class StockOutDropMenuAdapter(private val context: Context, private val titles: List<String>,
                              private val fragmentManager: FragmentManager,
                              private val onFilter: (pullToRefresh: Boolean, orderType: Int?, outboundOrderNumber: String?,
                                                     status: Int?, orderMessage: String?, expressDelivery: String?,
                                                     checkBeginTime: String?, checkEndTime: String?) -> Unit) : MenuAdapter {

    /**
     * Each option's key is exactly what goes to onFilter, and the null-keyed 全部 entry clears the
     * filter. The status keys are listed as 0, 2, 1, not in number order.
     */
    private val orderTypes = listOf(KeyValue<Int?, String>(null, "全部"), KeyValue<Int?, String>(1, "销售出库"),
            KeyValue<Int?, String>(2, "样品出库"))
    private val statuses = listOf(KeyValue<Int?, String>(null, "全部"), KeyValue<Int?, String>(0, "待审核"),
            KeyValue<Int?, String>(2, "已通过"), KeyValue<Int?, String>(1, "未通过"))

    private var orderType: Int? = null
    private var outboundOrderNumber: String? = null
    /**
     * Until the user picks 全部, status is never null, so every load sends a status filter.
     */
    private var status: Int? = 0
    private var orderMessage: String? = null
    private var expressDelivery: String? = null
    private var checkBeginTime: String? = null
    private var checkEndTime: String? = null

    /**
     * The form is inflated on the first getView for tab 0, and the same view is returned
     * afterwards, so its field texts persist between openings.
     */
    private val filterView by lazy { createFilterView() }

    fun loadData(pullToRefresh: Boolean) {
        onFilter(pullToRefresh, orderType, outboundOrderNumber, status, orderMessage, expressDelivery, checkBeginTime, checkEndTime)
    }

    override fun getMenuCount(): Int = titles.size

    override fun getMenuTitle(position: Int): String = titles[position]

    override fun getBottomMargin(position: Int): Int = 0

    /**
     * Every position above 1 shows the statuses list.
     */
    override fun getView(position: Int, parentContainer: FrameLayout): View = when (position) {
        0 -> filterView
        1 -> createListView(orderTypes) { orderType = it }
        else -> createListView(statuses) { status = it }
    }

    /**
     * Clicking row i stores options[i].key through choose and reloads at once with pullToRefresh
     * true.
     */
    private fun createListView(options: List<KeyValue<Int?, String>>, choose: (Int?) -> Unit): View {
        val listView = ListView(context)
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, options.map { it.value })
        listView.setOnItemClickListener { _, _, index, _ ->
            choose(options[index].key)
            loadData(true)
        }
        return listView
    }

    private fun createFilterView(): View {
        // Because the parent is null, the layout params declared on the layout's root view are not
        // applied.
        val view = LayoutInflater.from(context).inflate(R.layout.stock_out_filter_menu, null)
        initDatePicker(view.findViewById(R.id.filterCheckBeginTime))
        initDatePicker(view.findViewById(R.id.filterCheckEndTime))
        // Reset only empties the five text boxes; the stored filters keep their values until
        // filterOk is clicked.
        view.findViewById<View>(R.id.filterReset).setOnClickListener {
            listOf(R.id.filterOutboundOrderNumber, R.id.filterOrderMessage, R.id.filterExpressDelivery,
                    R.id.filterCheckBeginTime, R.id.filterCheckEndTime).forEach { view.findViewById<EditText>(it).setText("") }
        }
        // All five text filters are read together, so confirming with a box left blank sets that
        // filter to null.
        view.findViewById<View>(R.id.filterOk).setOnClickListener {
            outboundOrderNumber = view.findViewById<EditText>(R.id.filterOutboundOrderNumber).textOrNull()
            orderMessage = view.findViewById<EditText>(R.id.filterOrderMessage).textOrNull()
            expressDelivery = view.findViewById<EditText>(R.id.filterExpressDelivery).textOrNull()
            checkBeginTime = view.findViewById<EditText>(R.id.filterCheckBeginTime).textOrNull()
            checkEndTime = view.findViewById<EditText>(R.id.filterCheckEndTime).textOrNull()
            loadData(true)
        }
        return view
    }

    /**
     * Trims the text and turns an empty result into null: "  " gives null, and " A1 " gives "A1".
     */
    private fun EditText.textOrNull(): String? = text.toString().trim().let { if (it.isEmpty()) null else it }

    /**
     * On click, opens a date picker set to today and writes the picked date into the field.
     */
    private fun initDatePicker(editText: EditText) {
        editText.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The picker reports months starting at 0, so one is added, and both month and day are
            // padded to two digits: month 0, day 5 becomes "-01-05".
            val dialog = DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
                editText.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth))
            }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
            dialog.setVersion(DatePickerDialog.Version.VERSION_2)
            // The dialog is shown through the FragmentManager passed in at construction.
            dialog.show(fragmentManager, "Datepickerdialog")
        }
    }
}
