package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A plan allocation, sent as the JSON body of allocationPlan. Minimal, in the argument order of
 * its caller (AllocatedPlanFragment); written by the dye area so that ProductionService compiles.
 */
class AllocationAdd(var autoid: Int, var planId: Int, var factoryId: Int, var machineId: Int,
                    var comPactId: Int, var compactProductId: Int, var weight: Double, var weiShu: Int,
                    var kaiShu: Int, var number: Int, var money: Double, var planDate: String,
                    var userId: Int, var userName: String)
