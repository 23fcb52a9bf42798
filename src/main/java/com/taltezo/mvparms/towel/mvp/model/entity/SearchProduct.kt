package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A product found by ProductionService.getProductList. No screen reads its fields.
 */
class SearchProduct {
    var autoid: Int = 0
    var productName: String? = null
}
