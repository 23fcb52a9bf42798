/*
 * Splash screen that tints launcherView with the dark primary color and plays its animation. When
 * the animation ends, it routes to /main/main and finishes itself, so it leaves the back stack.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import butterknife.ButterKnife
import com.alibaba.android.arouter.launcher.ARouter
import com.taltezo.mvparms.towel.R
import kotlinx.android.synthetic.main.activity_launcher.*

class LauncherActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
        ButterKnife.bind(this)
        launcherView.setViewColor(resources.getColor(R.color.colorPrimaryDark))
        // 动画结束后进入主页并关闭启动页
        launcherView.setAnimationEndCallBack { ARouter.getInstance().build("/main/main").navigation()
            finish()}
        // The end callback is registered before start, so it is already in place when the
        // animation finishes.
        launcherView.start()
    }
}
