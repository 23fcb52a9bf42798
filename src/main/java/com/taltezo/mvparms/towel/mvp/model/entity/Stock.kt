package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A stock row. Minimal: the field its callers read (ProductForOrderPresenter's paging cursor);
 * written by the dye area so that ProductionService compiles.
 */
class Stock {
    var storeRowID: Int = 0
}
