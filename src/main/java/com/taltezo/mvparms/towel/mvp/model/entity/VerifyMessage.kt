package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * 盘点单: a stock-taking request.
 */
data class VerifyMessage(var autoid: Int = 0)
