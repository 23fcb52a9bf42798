package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A plan's allocation to a machine, as the allocated-plan form submits it.
 */
class AllocationAdd(var autoid: Int, var planId: Int, var factoryId: Int, var machineId: Int,
                    var comPactId: Int, var compactProductId: Int, var weight: Double, var weiShu: Int,
                    var kaiShu: Int, var number: Int, var price: Double, var planDate: String,
                    var userId: Int, var userName: String)
