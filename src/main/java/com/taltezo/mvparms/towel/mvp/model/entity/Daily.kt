package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * 日排班: a daily production report, with the fields its list row and entry form read.
 */
data class Daily(var autoid: Int = 0, var factoryId: Int = 0, var factoryName: String? = null,
                 var machineId: Int = 0, var machineName: String? = null, var createMsgSetId: Int = 0,
                 var createDate: String? = "", var createDateValue: String? = null, var flowNumber: String? = null,
                 var workerName: String? = null, var banCi: String? = null, var banBie: String? = null,
                 var comPactNumber: String? = null, var proNumber: String? = null, var productName: String? = null,
                 var shaZhi: String? = null, var gongYi: String? = null, var weight: Double = 0.0,
                 var productType: String? = null, var hSize: Int = 0, var wSize: Int = 0,
                 var enterNum: Double = 0.0, var piWeight: Double = 0.0, var isYp: String? = "否", var note: String? = null)
