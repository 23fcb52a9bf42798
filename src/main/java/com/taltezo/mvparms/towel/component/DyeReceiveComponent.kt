/*
 * Declares one inject method taking a DyeReceiveActivity; implementing types supply its body.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.activity.DyeReceiveActivity

interface DyeReceiveComponent {

    fun inject(activity: DyeReceiveActivity)

}
