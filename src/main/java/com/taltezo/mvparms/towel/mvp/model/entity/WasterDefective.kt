package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * The waste and defects of a daily report.
 */
class WasterDefective
