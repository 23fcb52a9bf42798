package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A manufacture plan of a factory, allocated to a machine. The daily entry picks one by cmsid;
 * the allocated-plan list edits its allocation.
 */
class Plan {
    var autoid: Int = 0
    var cmsid: Int = 0
    var planId: Int = 0
    var factoryId: Int = 0
    var machineId: Int = 0
    var machineName: String? = null
    var comPactId: Int = 0
    var compactProductId: Int = 0
    var productName: String? = null
    var productNumber: String? = null
    var weight: Double = 0.0
    var weiShu: Int = 0
    var kaiShu: Int = 0
    var number: Int = 0
    var planDate: String? = null
    var wSize: Int = 0
    var hSize: Int = 0
}
