/*
 * Declares one inject method taking a DailyDetailActivity; implementing types supply its body.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.activity.DailyDetailActivity

interface DailyDetailComponent {

    fun inject(activity: DailyDetailActivity)

}
