package com.taltezo.mvparms.towel.mvp.model.enums

/**
 * The kinds of order (Order.type) and the names the lists show for them.
 */
enum class OrderClassify(val type: Int, val title: String) {
    DOMESTIC(1, "内销"), FOREIGN(2, "外销");

    companion object {
        @JvmStatic
        fun getName(type: Int): CharSequence? = values().firstOrNull { it.type == type }?.title
    }
}
