/*
 * Declares one inject method taking a StockActivity; implementing types define what injection
 * does.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.activity.StockActivity

interface StockComponent {
    fun inject(activity: StockActivity)
}
