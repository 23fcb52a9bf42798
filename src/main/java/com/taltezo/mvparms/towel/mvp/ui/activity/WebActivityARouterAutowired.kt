/*
 * Fills WebActivity's url field from the launching intent's "url" string extra when the router
 * injects that activity.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class WebActivityARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WebActivity
        // Leaves url null when the extra is absent.
        substitute.url = substitute.intent.getStringExtra("url")
    }
}
