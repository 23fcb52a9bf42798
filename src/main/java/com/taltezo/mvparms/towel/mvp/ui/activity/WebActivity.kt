/*
 * Shows a web page whose address arrives as the "url" extra of the "/main/web" route, inside a web
 * view placed in the layout's coordinator so it scrolls with the app bar. onCreate inflates the
 * layout, binds views and lets the router fill url before initWebView loads it, so injection must
 * come before initWebView. Key presses go to the web view first and reach the activity only when
 * it does not consume them.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.view.ViewGroup
import butterknife.ButterKnife
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.just.agentweb.AgentWeb
import com.just.agentweb.NestedScrollAgentWebView
import com.taltezo.mvparms.towel.R

@Route(path = "/main/web")
class WebActivity : AppCompatActivity() {
    //Web页面url
    @Autowired(name = "url")
    @JvmField var url: String? = null
    /**
     * Assigned only in initWebView; onKeyDown dereferences it with !!, so key events rely on
     * onCreate having already run.
     */
    private var agentWeb: AgentWeb? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        ButterKnife.bind(this)
        // Fills url from the launching intent, which is why it must run before initWebView reads
        // url.
        ARouter.getInstance().inject(this)

        initWebView()
    }

    private fun initWebView() {
        // A nested-scroll web view is used so its scrolling can take part in the coordinator's
        // nested scrolling.
        val wv = NestedScrollAgentWebView(this)
        val lp = CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        // ScrollingViewBehavior lays the web view out below the AppBarLayout and links its
        // scrolling to the app bar.
        lp.behavior = AppBarLayout.ScrollingViewBehavior()

        // Inserts the web view at child index 1 of R.id.main with the layout params above, shows
        // the default progress indicator, then loads url.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(findViewById<CoordinatorLayout>(R.id.main),
                        1,
                        lp)
                .useDefaultIndicator()
                .setWebView(wv)
                .createAgentWeb()
                .ready()
                .go(url)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // When AgentWeb consumes the key, true stops the activity's default handling; otherwise
        // the normal activity behaviour runs.
        if (agentWeb!!.handleKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
