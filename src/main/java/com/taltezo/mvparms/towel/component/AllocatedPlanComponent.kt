/*
 * Declares one inject method that takes an AllocatedPlanFragment; implementations supply the
 * behavior.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.fragment.AllocatedPlanFragment

interface AllocatedPlanComponent {

    fun inject(fragment: AllocatedPlanFragment)

}
