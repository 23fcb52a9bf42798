package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * An order (合同) as the order list and the order detail header show it. isOK -1 marks a draft;
 * valierState true marks an order that waits for its audit.
 */
class Order {
    var autoid: Int = 0
    var comPactName: String? = null
    var people: String? = null
    var number: String? = null
    var type: Int = 0
    var createTime: String? = null
    var isOK: Int = 0
    var valierState: Boolean = false
    var orderEmpName: String? = null
    var deliveryTime: String? = null
    var otherone: String? = null
    var othertwo: String? = null
    var hkTime: String? = null
    var isKp: Int = 0
    var kpValue: Int = 0
    var forCreate: String? = null
    var forColoration: String? = null
    var forYuPao: String? = null
    var forSew: String? = null
    var otherThings: String? = null
}
