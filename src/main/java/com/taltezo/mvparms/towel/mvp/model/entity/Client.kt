package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A client: its name, contact, the picked type, source and industry (their keys), and its
 * province and city.
 */
class Client {
    var autoid: Int = 0
    var name: String? = null
    var linkman: String? = null
    var phone: String? = null
    var typeId: Int = 0
    var sourceId: Int = 0
    var industryId: Int = 0
    var province: String? = null
    var city: String? = null
}
