package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * 待染色明细: goods not yet on a dye order, with the fields its list row reads. clicked and
 * inputWaiteColoration are the row's choice and the quantity typed for it.
 */
data class NoDyeMessage(var autoid: Int = 0, var clicked: Boolean = false, var factoryId: Int = 0,
                        var createDate: String? = null, var productName: String? = null, var productType: String? = null,
                        var gongYi: String? = null, var hSize: Int = 0, var wSize: Int = 0, var weight: Double = 0.0,
                        var shaZhi: String? = null, var mao: Double = 0.0, var piWeight: Double = 0.0,
                        var color: String? = null, var productNumber: String? = null, var flowNumber: String? = null,
                        var waiteColoration: Double = 0.0, var inputWaiteColoration: Double = 0.0, var dyNumber: String? = null)
