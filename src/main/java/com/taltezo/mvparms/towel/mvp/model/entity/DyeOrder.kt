package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A dye order; autoid is the paging cursor of the dye order list.
 */
class DyeOrder {
    var autoid: Int = 0
}
