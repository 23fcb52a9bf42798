package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A stock-take sheet (盘点单) of a warehouse: the counted quantity of a product against its book
 * quantity, waiting for approval.
 */
class VerifyMessage {
    var autoid: Int = 0
    var factoryName: String? = null
    var productName: String? = null
    var productNumber: String? = null
    var bookNum: Int = 0
    var checkNum: Int = 0
    var empName: String? = null
    var createDate: String? = null
}
