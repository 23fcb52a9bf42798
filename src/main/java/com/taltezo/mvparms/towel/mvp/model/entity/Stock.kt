package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A stock row: one product in one warehouse (factory area and store type); storeRowID is the
 * paging cursor.
 */
class Stock {
    var storeRowID: Int = 0
    var factoryId: Int = 0
    var factoryName: String? = null
    var storeType: Int = 0
    var productId: Int = 0
    var productName: String? = null
    var productNumber: String? = null
    var gongYi: String? = null
    var shaZhi: String? = null
    var productType: String? = null
    var weight: Int = 0
    var wSize: Int = 0
    var hSize: Int = 0
    var color: String? = null
    var num: Int = 0
}
