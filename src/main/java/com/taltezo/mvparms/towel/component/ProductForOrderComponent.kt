/*
 * Declares one inject method taking a ProductForOrderActivity; implementing types supply its body.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.activity.ProductForOrderActivity

interface ProductForOrderComponent {
    fun inject(activity: ProductForOrderActivity)
}
