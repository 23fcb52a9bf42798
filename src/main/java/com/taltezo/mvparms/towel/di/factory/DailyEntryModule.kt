/*
 * Holds the entry view supplied at construction and exposes it and a DailyEntryModel through their
 * contract interfaces.
 */
package com.taltezo.mvparms.towel.di.factory

import com.taltezo.mvparms.towel.mvp.contract.DailyEntryContract
import com.taltezo.mvparms.towel.mvp.model.DailyEntryModel

class DailyEntryModule(private val view: DailyEntryContract.View) {
    fun provideDailyEntryView(): DailyEntryContract.View {
        return view
    }

    /**
     * No copy or wrapping happens here; the caller's model is returned as is.
     */
    fun provideDailyEntryModel(model: DailyEntryModel): DailyEntryContract.Model {
        return model
    }
}
