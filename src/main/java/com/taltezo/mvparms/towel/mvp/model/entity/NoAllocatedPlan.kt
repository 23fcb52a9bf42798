package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A plan not yet allocated to a machine.
 */
class NoAllocatedPlan {
    var autoid: Int = 0
}
