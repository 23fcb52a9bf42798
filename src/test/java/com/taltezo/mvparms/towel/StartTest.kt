/*
 * Checks the start path end to end under Robolectric. With a user already set, LauncherActivity
 * must start MainActivity and finish itself. The intent it started is fed into a new MainActivity,
 * whose tab bar must show four tabs. Selecting the third tab must then list the business
 * fragment's four menu entries. The steps depend on each other, because each intent is read from
 * Robolectric's record of started activities.
 */
package com.taltezo.mvparms.towel

import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.taltezo.mvparms.towel.mvp.ui.activity.LauncherActivity
import com.taltezo.mvparms.towel.mvp.ui.activity.MainActivity
import com.taltezo.mvparms.towel.mvp.ui.fragment.BusinessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherOpensMainScreenWithFourTabsAndBusinessEntries() {
        TestApp.logIn()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // nextStarted polls until the launcher's start has been recorded. It fails with "timed
        // out" if none arrives.
        val intent = Ui.nextStarted()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertTrue(launcher.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("首页", "生产", "业务", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Index 2 is the third tab. Ui.idle lets the fragment switch run before the fragment's
        // view is looked up.
        tabs.getTabAt(2)!!.select()
        Ui.idle()
        val menu = main.supportFragmentManager.fragments.first { it is BusinessFragment }.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        // childCount counts only rows that are laid out, so this holds only while all four entries
        // fit on screen.
        val names = (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.menuName).text.toString() }
        assertEquals(listOf("新增订单", "订单列表", "客户信息", "生产计划"), names)
    }
}
