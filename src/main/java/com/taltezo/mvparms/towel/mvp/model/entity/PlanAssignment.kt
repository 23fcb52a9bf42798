package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A plan to assign to a factory.
 */
class PlanAssignment {
    var autoid: Int = 0
}
