package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A dye order (染色单): the factory area that sends the blanks, the dye factory, its number and
 * whether it is urgent. autoid ≤ 0 is a new order.
 */
class DyeOrder {
    var autoid: Int = 0
    var factoryId: Int = 0
    var facName: String? = null
    var number: String? = null
    var colorFactory: String? = null
    var jiaJi: Int = 0
    var sendDate: String? = null
    var note: String? = null
}
