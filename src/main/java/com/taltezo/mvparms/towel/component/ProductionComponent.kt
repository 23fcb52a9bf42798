/*
 * Declares one inject method taking a ProductionFragment; implementing types define what injection
 * does.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.fragment.ProductionFragment

interface ProductionComponent {

    fun inject(fragment: ProductionFragment)

}
