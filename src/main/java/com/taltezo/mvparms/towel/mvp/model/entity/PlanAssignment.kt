package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * 计划分配: a contract product waiting to be given to a factory. autoid is the ZpID that designate
 * and externalAssociation name; surplusNumber is the quantity not yet given out.
 */
data class PlanAssignment(var autoid: Int = 0, var comPactId: Int = 0, var comPactNumber: String? = null,
                          var productName: String? = null, var productNumber: String? = null,
                          var gongYi: String? = null, var shaZhi: String? = null,
                          var number: Int = 0, var surplusNumber: Int = 0)
