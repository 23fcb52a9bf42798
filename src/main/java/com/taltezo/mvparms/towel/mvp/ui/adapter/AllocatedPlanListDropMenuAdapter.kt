/*
 * Feeds a drop-down filter menu for allocated plans and keeps the chosen filters between uses. The
 * host supplies the four option lists through the setters, and each tab's view is built from them
 * when getView is called. Every confirm or pick stores its value in a field and then calls
 * loadData. loadData passes all nine current filters to onFilter at once, so a choice in one tab
 * combines with earlier choices in the others. The host can also call loadData directly, for
 * example for the first load or a pull to refresh.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import com.baiiu.filter.adapter.MenuAdapter
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.app.prefs.tryToDouble
import com.taltezo.mvparms.towel.app.prefs.tryToInt
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue

/**
 * 已分配计划的筛选菜单: menu 0 is a form (product, weight, color, height, width); menus 1 to 4 pick a
 * factory area, a machine, a yarn and a craft. Each choice asks the plans again through
 * onFilter with every current filter; an entry keyed 0 stands for all.
 */
class AllocatedPlanListDropMenuAdapter(private val context: Context, private val titles: List<String>,
                                       private val onFilter: (pullToRefresh: Boolean, factoryAreaId: Int?, machineId: Int?,
                                                              productInformation: String?, weight: Double?, craft: String?,
                                                              yarn: String?, color: String?, height: Int?, width: Int?) -> Unit) : MenuAdapter {
    /**
     * Option lists for tabs 1 to 4 stay empty until the matching setter runs. choices captures the
     * list that is current when getView is called.
     */
    private var factoryAreas: List<KeyValue<Int, String>> = listOf()
    private var machines: List<KeyValue<Int, String>> = listOf()
    private var yarns: List<KeyValue<Int, String>> = listOf()
    private var crafts: List<KeyValue<Int, String>> = listOf()

    /**
     * These are the current filter values, and all start as null. A pick or a blank confirmed
     * field sets its value back to null.
     */
    private var factoryAreaId: Int? = null
    private var machineId: Int? = null
    private var yarn: String? = null
    private var craft: String? = null
    private var productInformation: String? = null
    private var weight: Double? = null
    private var color: String? = null
    private var height: Int? = null
    private var width: Int? = null

    /**
     * The setters only swap the list reference, so a tab view that was already built keeps showing
     * the old list.
     */
    fun setFactoryArea(list: MutableList<KeyValue<Int, String>>) {
        factoryAreas = list
    }

    fun setMachineNumberList(list: MutableList<KeyValue<Int, String>>) {
        machines = list
    }

    fun setCraftList(list: MutableList<KeyValue<Int, String>>) {
        crafts = list
    }

    fun setYarnStickList(list: MutableList<KeyValue<Int, String>>) {
        yarns = list
    }

    fun loadData(pullToRefresh: Boolean) {
        onFilter(pullToRefresh, factoryAreaId, machineId, productInformation, weight, craft, yarn, color, height, width)
    }

    override fun getMenuCount(): Int = titles.size

    override fun getMenuTitle(position: Int): String = titles[position]

    override fun getBottomMargin(position: Int): Int = 0

    /**
     * Every position above 3 falls to crafts, so five titles map to: 0 form, 1 factory areas, 2
     * machines, 3 yarns, 4 crafts. For area and machine, a key of 0 or below becomes null and
     * clears that filter. For yarn and craft, the entry's value is stored, which is null for an
     * entry that has none.
     */
    override fun getView(position: Int, parentContainer: FrameLayout): View = when (position) {
        0 -> filterForm(parentContainer)
        1 -> choices(factoryAreas) { factoryAreaId = it.key.takeIf { key -> key > 0 } }
        2 -> choices(machines) { machineId = it.key.takeIf { key -> key > 0 } }
        3 -> choices(yarns) { yarn = it.value }
        else -> choices(crafts) { craft = it.value }
    }

    /**
     * An entry whose value is null is labeled with the all string. Clicking row i applies choose
     * to list[i] and reloads at once with pullToRefresh true.
     */
    private fun choices(list: List<KeyValue<Int, String>>, choose: (KeyValue<Int, String>) -> Unit): View {
        val listView = ListView(context)
        listView.id = R.id.dropMenuList
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1,
                list.map { it.value ?: context.getString(R.string.all) })
        listView.setOnItemClickListener { _, _, index, _ ->
            choose(list[index])
            loadData(true)
        }
        return listView
    }

    /**
     * Each call inflates a new form prefilled from the stored filters, so text that was typed but
     * never confirmed does not carry over to a new form.
     */
    private fun filterForm(parent: FrameLayout): View {
        val form = LayoutInflater.from(context).inflate(R.layout.drop_menu_allocated_plan_filter, parent, false)
        // The order of these ids fixes the indexes used below: 0 product, 1 weight, 2 color, 3
        // height, 4 width.
        val fields = listOf(R.id.productInformation, R.id.weight, R.id.color, R.id.height, R.id.width).map { form.findViewById<EditText>(it) }
        fields[0].setText(productInformation)
        fields[1].setText(weight?.toString())
        fields[2].setText(color)
        fields[3].setText(height?.toString())
        fields[4].setText(width?.toString())
        // Reset only clears the text boxes; the stored filters change only when confirm is
        // clicked.
        form.findViewById<View>(R.id.reset).setOnClickListener { fields.forEach { it.setText(null) } }
        form.findViewById<View>(R.id.confirm).setOnClickListener {
            // Blank or all-space text becomes null. Weight, height and width take whatever
            // tryToDouble and tryToInt return for the raw text.
            productInformation = fields[0].text.toString().trim().takeIf { it.isNotEmpty() }
            weight = fields[1].text.toString().tryToDouble()
            color = fields[2].text.toString().trim().takeIf { it.isNotEmpty() }
            height = fields[3].text.toString().tryToInt()
            width = fields[4].text.toString().tryToInt()
            loadData(true)
        }
        return form
    }
}
