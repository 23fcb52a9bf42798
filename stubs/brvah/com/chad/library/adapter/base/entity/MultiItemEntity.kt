// Stand-in for BaseRecyclerViewAdapterHelper (not served by any registry): a row that picks its layout by type. Kotlin, so that app code can `override val itemType`.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
