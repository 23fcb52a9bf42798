package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A plan allocation as AllocatedPlanFragment submits it (JSON body of allocationPlan).
 */
data class AllocationAdd(var autoid: Int, var planId: Int, var factoryId: Int, var machineId: Int,
                         var comPactId: Int, var compactProductId: Int, var weight: Double,
                         var weiShu: Int, var kaiShu: Int, var number: Int, var price: Double,
                         var planDate: String, var userId: Int, var userName: String)
