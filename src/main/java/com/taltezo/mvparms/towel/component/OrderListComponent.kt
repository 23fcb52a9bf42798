/*
 * Declares one inject method taking an OrderListActivity; implementing types supply its body.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.activity.OrderListActivity

interface OrderListComponent {
    fun inject(activity: OrderListActivity)
}
