/*
 * Declares one inject method taking a DailyListActivity; implementing types supply its body.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.activity.DailyListActivity

interface DailyListComponent {

    fun inject(activity: DailyListActivity)

}
