package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * 次品信息: the waste and defects of a daily report.
 */
class WasterDefective
