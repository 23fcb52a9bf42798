package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * The waste and the defective quantity recorded for one daily report.
 */
class WasterDefective {
    var waster: Double = 0.0
    var defective: Double = 0.0
}
