package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * Woven goods still waiting to be dyed (未染), keyed by the daily report that produced them.
 * clicked and inputWaiteColoration hold the user's pick and amount; the server sends neither.
 */
class NoDyeMessage {
    var autoid: Int = 0
    var factoryId: Int = 0
    var createDate: String? = null
    var productName: String? = null
    var productType: String? = null
    var gongYi: String? = null
    var hSize: Int = 0
    var wSize: Int = 0
    var weight: Double = 0.0
    var shaZhi: String? = null
    var mao: Double = 0.0
    var piWeight: Double = 0.0
    var color: String? = null
    var productNumber: String? = null
    var flowNumber: String? = null
    var waiteColoration: Double = 0.0
    var dyNumber: String? = null
    var clicked: Boolean = false
    var inputWaiteColoration: Long = 0
}
