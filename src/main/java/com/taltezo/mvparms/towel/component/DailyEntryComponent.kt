/*
 * Declares one inject method taking a DailyEntryActivity; implementing types supply its body.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.activity.DailyEntryActivity

interface DailyEntryComponent {

    fun inject(activity: DailyEntryActivity)

}
