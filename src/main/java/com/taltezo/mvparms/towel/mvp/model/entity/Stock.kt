package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A stock row: a product held in a factory area. storeRowID is the paging cursor.
 */
class Stock {
    var storeRowID: Int = 0
    var factoryName: String? = null
    var productNumber: String? = null
    var productName: String? = null
    var gongYi: String? = null
    var shaZhi: String? = null
    var productType: String? = null
    var color: String? = null
    var weight: Int = 0
    var wSize: Int = 0
    var hSize: Int = 0
    var num: Int = 0
}
