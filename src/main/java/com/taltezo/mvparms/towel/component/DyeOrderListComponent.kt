/*
 * Declares one inject method taking a DyeOrderListActivity; implementing types supply its body.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.activity.DyeOrderListActivity

interface DyeOrderListComponent {

    fun inject(activity: DyeOrderListActivity)

}
