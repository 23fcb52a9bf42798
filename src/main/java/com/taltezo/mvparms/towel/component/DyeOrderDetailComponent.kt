/*
 * Declares one inject method taking a DyeOrderDetailActivity; implementing types supply its body.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.activity.DyeOrderDetailActivity

interface DyeOrderDetailComponent {

    fun inject(activity: DyeOrderDetailActivity)

}
