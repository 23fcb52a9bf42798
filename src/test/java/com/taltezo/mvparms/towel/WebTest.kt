/*
 * Opens WebActivity by route with a url extra, then checks its layout and its back key through
 * Robolectric's WebView shadow. The shadow records loads and a pushed history and fetches no page.
 * open asserts that the coordinator holds the app bar first and the WebView second, and returns
 * both. The back test pushes two history entries, so the first back steps back in the page and the
 * second closes the screen.
 */
package com.taltezo.mvparms.towel

import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.view.KeyEvent
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.taltezo.mvparms.towel.mvp.ui.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebTest {
    private val url = "http://127.0.0.1/notice.html"

    private fun open(): Pair<WebActivity, WebView> {
        ARouter.getInstance().build("/main/web").withString("url", url).navigation()
        val web = Robolectric.buildActivity(WebActivity::class.java, Ui.nextStarted()).setup().get()
        val main = Ui.find<CoordinatorLayout>(web, R.id.main)
        assertTrue(main.getChildAt(0) is AppBarLayout)
        // The cast fails if the second child is not a WebView.
        return web to main.getChildAt(1) as WebView
    }

    private fun back(web: WebActivity) {
        // Both the down and the up event are sent, so the key is handled whichever of them the
        // activity acts on.
        web.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        web.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun loadsTheGivenAddressBelowTheAppBar() {
        val (_, page) = open()
        assertEquals(url, shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun backGoesBackInThePageThenCloses() {
        val (web, page) = open()
        // the page was shown, then a link in it followed
        shadowOf(page).pushEntryToHistory(url)
        shadowOf(page).pushEntryToHistory("http://127.0.0.1/order.html")
        back(web)
        // One goBack returns the page to the first entry, and the activity stays open.
        assertEquals(1, shadowOf(page).goBackInvocations)
        assertEquals(url, page.url)
        assertFalse(web.isFinishing)

        back(web)
        // The count stays 1: with no earlier entry, back closes the activity instead.
        assertEquals(1, shadowOf(page).goBackInvocations)
        assertTrue(web.isFinishing)
    }
}
