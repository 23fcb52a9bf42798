package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * 已分配计划: a plan put on a machine. cmsid is the key a daily report names the plan by; autoid is
 * the paging cursor and the id an edited allocation is sent back under.
 */
data class Plan(var autoid: Int = 0, var cmsid: Int = 0, var planId: Int = 0,
                var factoryId: Int = 0, var factoryName: String? = null,
                var machineId: Int = 0, var machineName: String? = null,
                var comPactId: Int = 0, var comPactNumber: String? = null, var compactProductId: Int = 0,
                var productName: String? = null, var productNumber: String? = null,
                var gongYi: String? = null, var shaZhi: String? = null, var color: String? = null,
                var weight: Double = 0.0, var wSize: Int = 0, var hSize: Int = 0,
                var weiShu: Int = 0, var kaiShu: Int = 0, var number: Int = 0, var planDate: String? = null)
