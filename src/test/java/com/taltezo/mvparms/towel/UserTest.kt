/*
 * Covers login and the user list against the server. loginScreen follows launcher, then main, then
 * login, because main finishes itself and starts LoginActivity while no user is set. The login
 * tests fill the form and check MyApplication's user, the saved server key and the messages shown.
 * The user-list tests set the user directly and open the screen by its route.
 */
package com.taltezo.mvparms.towel

import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.taltezo.mvparms.towel.app.MyApplication
import com.taltezo.mvparms.towel.app.prefs.SPManager
import com.taltezo.mvparms.towel.mvp.ui.activity.LauncherActivity
import com.taltezo.mvparms.towel.mvp.ui.activity.LoginActivity
import com.taltezo.mvparms.towel.mvp.ui.activity.MainActivity
import com.taltezo.mvparms.towel.mvp.ui.activity.UserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserTest {
    /** Launcher, then the main screen, which asks for log in while nobody is logged in. */
    private fun loginScreen(): LoginActivity {
        // No user is set here, so MainActivity turns to the login screen.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, Ui.nextStarted()).setup().get()
        assertTrue(main.isFinishing)
        val intent = Ui.nextStarted()
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    private fun logIn(login: LoginActivity, account: String, password: String) {
        login.findViewById<EditText>(R.id.loginAccount).setText(account)
        login.findViewById<EditText>(R.id.loginPassword).setText(password)
        login.findViewById<TextView>(R.id.login).performClick()
    }

    @Test
    fun logsInThroughTheEncryptedExchangeAndOpensTheMainScreen() {
        val login = loginScreen()
        logIn(login, "zhangsan", "111111")
        // Polls until the user is non-null, so a login that never succeeds times out after 10
        // seconds.
        val user = Ui.waitFor { MyApplication.getInstance().user }
        assertEquals(2, user.autoid)
        assertEquals("张三", user.userName)
        // the reply came encrypted: the server's key arrived with it
        assertTrue(SPManager.getInstance().getString("serverPublicKey", "").isNotEmpty())
        assertEquals(MainActivity::class.java.name, Ui.nextStarted().component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val login = loginScreen()
        logIn(login, "admin", "000000")
        Ui.waitForText(login, "账号或密码错误")
        assertNull(MyApplication.getInstance().user)
    }

    @Test
    fun emptyAccountIsRefusedBeforeAnyCall() {
        val login = loginScreen()
        // The button starts disabled. performClick still runs its listener, so the form's own
        // empty-account check is reached too.
        assertTrue(!login.findViewById<TextView>(R.id.login).isEnabled)
        logIn(login, "", "123456")
        Ui.waitForText(login, "请输入账号")
        assertNull(MyApplication.getInstance().user)
    }

    @Test
    fun userListShowsTheServersUsers() {
        TestApp.logIn()
        ARouter.getInstance().build("/main/user").navigation()
        val users = Robolectric.buildActivity(UserActivity::class.java, Ui.nextStarted()).setup().get()
        val list = Ui.find<RecyclerView>(users, R.id.recyclerView)
        // The server holds two users, so the list must reach two items.
        Ui.waitFor { list.adapter!!.itemCount == 2 }
        Ui.waitForText(users, "张三")
    }

    @Test
    fun failedCallShowsItsMessage() {
        // The handler registered for this endpoint and code throws, so the call fails on the
        // server side and the app shows its generic error toast.
        TestApp.server.on("UserApi.ashx", 1004) { throw IllegalStateException("down") }
        TestApp.logIn()
        ARouter.getInstance().build("/main/user").navigation()
        Robolectric.buildActivity(UserActivity::class.java, Ui.nextStarted()).setup()
        // Waits up to 15 seconds for any toast, then checks its text.
        Ui.waitFor(15) { ShadowToast.getTextOfLatestToast() }
        assertEquals("服务器发生错误", ShadowToast.getTextOfLatestToast())
    }
}
