/*
 * Declares one inject method taking a MeFragment; implementing types define what injection does.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.fragment.MeFragment

interface MeComponent {

    fun inject(fragment: MeFragment)

}
