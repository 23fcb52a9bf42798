/*
 * Keeps the detail view given when built and returns that same instance on every call.
 */
package com.taltezo.mvparms.towel.di.factory

import com.taltezo.mvparms.towel.mvp.contract.DailyDetailContract
import com.taltezo.mvparms.towel.mvp.model.DailyDetailModel

class DailyDetailModule(private val view: DailyDetailContract.View) {
    fun getView(): DailyDetailContract.View {
        return view
    }

    /**
     * Returns its argument unchanged, seen only through the contract Model interface.
     */
    fun provideDailyDetailModel(model: DailyDetailModel): DailyDetailContract.Model {
        return model
    }
}
