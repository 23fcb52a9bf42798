package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A slice of the order pie: its name and count.
 */
class PieData(var name: String = "", var value: Int = 0)
