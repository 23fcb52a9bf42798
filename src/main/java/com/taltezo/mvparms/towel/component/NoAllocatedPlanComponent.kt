/*
 * Declares one inject method taking a NoAllocatedPlanFragment; implementing types supply its body.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.fragment.NoAllocatedPlanFragment

interface NoAllocatedPlanComponent {

    fun inject(fragment: NoAllocatedPlanFragment)

}
