package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A dye order.
 */
class DyeOrder {
    var autoid: Int = 0
}
