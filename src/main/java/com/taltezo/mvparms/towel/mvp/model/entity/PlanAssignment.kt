package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A plan waiting to be assigned to a factory.
 */
class PlanAssignment {
    var autoid: Int = 0
}
