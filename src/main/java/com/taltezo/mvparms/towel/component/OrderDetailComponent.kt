/*
 * Declares one inject method taking an OrderDetailActivity; implementing types supply its body.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.activity.OrderDetailActivity

interface OrderDetailComponent {
    fun inject(activity: OrderDetailActivity)
}
