package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A line of a dye order (染色单明细): the product sent to dye, how much, and what was received back.
 */
class DyeMessage {
    var autoid: Int = 0
    var colorationId: Int = 0
    var facName: String? = null
    var colorFactory: String? = null
    var colorationNumber: String? = null
    var productNumber: String? = null
    var flowNumber: String? = null
    var hSize: Int = 0
    var wSize: Int = 0
    var weight: Double = 0.0
    var shaZhi: String? = null
    var comPactNumber: String? = null
    var productName: String? = null
    var productType: String? = null
    var gongYi: String? = null
    var sendDate: String? = null
    var hTWeight: Double = 0.0
    var maoWeight: Double = 0.0
    var piWeight: Double = 0.0
    var colorationNum: Double = 0.0
    var receNum: Double = 0.0
    var receTime: String? = null
    var printNumber: String? = null
}
