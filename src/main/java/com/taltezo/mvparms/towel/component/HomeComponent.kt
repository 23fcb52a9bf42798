/*
 * Declares one inject method taking a HomeFragment; implementing types define what injection does.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.fragment.HomeFragment

interface HomeComponent {

    fun inject(fragment: HomeFragment)

}
