/*
 * Declares one inject method taking a MainActivity; implementing types define what injection does.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.activity.MainActivity

interface MainComponent {

    fun inject(activity: MainActivity)

}
