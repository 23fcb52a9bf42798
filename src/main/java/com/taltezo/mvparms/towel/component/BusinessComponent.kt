/*
 * Declares one inject method taking a BusinessFragment; implementing types define what injection
 * does.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.fragment.BusinessFragment

interface BusinessComponent {

    fun inject(fragment: BusinessFragment)

}
