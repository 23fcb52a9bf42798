package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A stock-out order waiting for review; autoid is the paging cursor, id the order reviewed.
 */
class StockOut {
    var autoid: Int = 0
    var id: Int = 0
    var number: String? = null
    var orderTypeName: String? = null
    var statusName: String? = null
    var comPactNumber: String? = null
    var clientName: String? = null
    var productName: String? = null
    var num: Int = 0
    var createDate: String? = null
}
