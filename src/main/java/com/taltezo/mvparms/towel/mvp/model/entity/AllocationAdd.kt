package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * 新增分配 / 修改分配: the JSON body of allocationPlan. autoid 0 allocates the unallocated plan
 * planId to a machine; an autoid above 0 edits that allocated plan.
 */
data class AllocationAdd(var autoid: Int, var planId: Int, var factoryId: Int, var machineId: Int,
                         var comPactId: Int, var compactProductId: Int, var weight: Double,
                         var weiShu: Int, var kaiShu: Int, var number: Int,
                         var finishNumber: Double, var planDate: String,
                         var userId: Int, var userName: String)
