package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * 染色单: a dye order; autoid is its paging cursor.
 */
data class DyeOrder(var autoid: Int = 0)
