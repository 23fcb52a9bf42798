package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A quick entry on the home tab: its icon, name and the route it opens.
 */
class QuickEntryItem(var iconResId: Int = 0, var name: String = "", var route: String = "")
