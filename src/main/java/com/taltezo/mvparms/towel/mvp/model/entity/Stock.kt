package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * 库存: a stock row; storeRowID is its paging cursor.
 */
data class Stock(var autoid: Int = 0, var storeRowID: Int = 0)
