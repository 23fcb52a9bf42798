package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A daily production report (日报). Minimal: the fields its callers read (DailyEntryActivity,
 * DailyListAdapter); written by the dye area so that ProductionService compiles.
 */
class Daily {
    var autoid: Int = 0
    var factoryId: Int = 0
    var factoryName: String? = null
    var machineId: Int = 0
    var machineName: String? = null
    var createMsgSetId: Int = 0
    var banCi: String? = null
    var banBie: String? = null
    var workerName: String? = null
    var isYp: String? = null
    var createDate: String? = null
    var createDateValue: String? = null
    var enterNum: Double = 0.0
    var piWeight: Double = 0.0
    var note: String? = null
    var flowNumber: String? = null
    var comPactNumber: String? = null
    var proNumber: String? = null
    var productName: String? = null
    var shaZhi: String? = null
    var gongYi: String? = null
    var weight: Double = 0.0
    var productType: String? = null
    var hSize: Int = 0
    var wSize: Int = 0
}
