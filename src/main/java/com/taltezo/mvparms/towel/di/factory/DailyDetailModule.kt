package com.taltezo.mvparms.towel.di.factory

import com.taltezo.mvparms.towel.mvp.contract.DailyDetailContract
import com.taltezo.mvparms.towel.mvp.model.DailyDetailModel

class DailyDetailModule(private val view: DailyDetailContract.View) {
    internal fun provideDailyDetailView(): DailyDetailContract.View {
        return view
    }

    /**
     * Narrows DailyDetailModel to its contract type, so callers see only
     * DailyDetailContract.Model.
     */
    internal fun provideDailyDetailModel(model: DailyDetailModel): DailyDetailContract.Model {
        return model
    }
}
