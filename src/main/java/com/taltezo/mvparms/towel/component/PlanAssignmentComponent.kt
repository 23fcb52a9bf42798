/*
 * Declares one inject method taking a PlanAssignmentActivity; implementing types supply its body.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.activity.PlanAssignmentActivity

interface PlanAssignmentComponent {

    fun inject(activity: PlanAssignmentActivity)

}
