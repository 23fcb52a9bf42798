/*
 * Declares one inject method taking a StockOutListActivity; implementing types supply its body.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.activity.StockOutListActivity

interface StockOutListComponent {

    fun inject(activity: StockOutListActivity)

}
