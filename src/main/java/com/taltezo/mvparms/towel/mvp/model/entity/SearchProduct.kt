package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A product found by the product search.
 */
class SearchProduct {
    var autoid: Int = 0
}
