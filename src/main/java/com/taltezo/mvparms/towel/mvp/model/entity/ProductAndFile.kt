/*
 * Wraps either a product or an attachment as one multi-type list entry.
 */
package com.taltezo.mvparms.towel.mvp.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class ProductAndFile(override val itemType: Int) : MultiItemEntity {
    lateinit var product: Product

    lateinit var attachment: Attachment

    /**
     * Only the matching field is set; reading the other one, or either one for an unknown type,
     * throws.
     */
    init {
        if (itemType == PRODUCT) {
            product = Product()
        } else if (itemType == FILE) {
            attachment = Attachment()
        }
    }

    companion object {
        val PRODUCT = 0
        val FILE = 1
    }
}
