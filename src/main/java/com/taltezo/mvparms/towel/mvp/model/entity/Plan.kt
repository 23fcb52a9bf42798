package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * An allocated plan (a machine's schedule row). Minimal: the fields its callers read
 * (AllocatedPlanFragment, DailyEntryActivity); written by the dye area so that ProductionService
 * compiles.
 */
class Plan {
    var autoid: Int = 0
    var cmsid: Int = 0
    var planId: Int = 0
    var factoryId: Int = 0
    var machineId: Int = 0
    var machineName: String? = null
    var comPactId: Int = 0
    var compactProductId: Int = 0
    var weight: Double = 0.0
    var weiShu: Int = 0
    var kaiShu: Int = 0
    var number: Int = 0
    var planDate: String? = null
    var productName: String? = null
    var productNumber: String? = null
    var wSize: Int = 0
    var hSize: Int = 0
}
