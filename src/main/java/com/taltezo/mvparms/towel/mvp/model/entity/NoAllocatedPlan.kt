package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * 未分配计划: a plan a factory was given and has not yet put on a machine. autoid is the planId an
 * allocation names; number is the quantity still to allocate.
 */
data class NoAllocatedPlan(var autoid: Int = 0, var factoryId: Int = 0, var factoryName: String? = null,
                           var comPactId: Int = 0, var comPactNumber: String? = null, var compactProductId: Int = 0,
                           var productName: String? = null, var productNumber: String? = null,
                           var gongYi: String? = null, var shaZhi: String? = null, var proType: String? = null,
                           var weight: Double = 0.0, var wSize: Int = 0, var hSize: Int = 0, var number: Int = 0)
