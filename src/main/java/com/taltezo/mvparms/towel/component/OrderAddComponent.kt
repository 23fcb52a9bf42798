/*
 * Declares one inject method taking an OrderAddActivity; implementing types supply its body.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.activity.OrderAddActivity

interface OrderAddComponent {
    fun inject(activity: OrderAddActivity)
}
