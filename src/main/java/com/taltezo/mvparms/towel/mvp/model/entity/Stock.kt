package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A stock row; storeRowID is the paging cursor of the stock lists.
 */
class Stock {
    var storeRowID: Int = 0
}
