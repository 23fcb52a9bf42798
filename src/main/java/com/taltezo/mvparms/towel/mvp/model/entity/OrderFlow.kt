package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * How far one product of an order has come: made, ordered, planned, sent to and received from
 * dyeing, finished, half-finished and shipped.
 */
class OrderFlow {
    var createNum: String? = null
    var num: String? = null
    var planNum: String? = null
    var sendPrNum: String? = null
    var recePrNum: String? = null
    var cpNum: String? = null
    var bcpNum: String? = null
    var sendNum: String? = null
}
