package com.taltezo.mvparms.towel.mvp.model.entity

import java.io.Serializable

/**
 * A product of an order. A new one, not yet on the server, has autoid 0.
 */
class Product : Serializable {
    var autoid: Int = 0
    var productNumber: String? = null
    var productName: String? = null
    var productType: String? = null
    var gongYi: String? = null
    var rulerInchWeightYarnCount: String? = null
}
