/*
 * Declares one inject method taking a ClientActivity; implementing types define what it does.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.activity.ClientActivity

interface ClientComponent {

    fun inject(activity: ClientActivity)

}
