package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A menu entry: its icon, its name and the ARouter route it opens.
 */
class Menu {
    var iconResId: Int = 0
    var name: String? = null
    var route: String? = null
}
