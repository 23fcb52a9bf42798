/*
 * Declares the daily list contract: Model loads one page of Daily records after lastDailyId for a
 * user, with operator, product and time-range filters that may each be null. View shows the
 * refresh state and exposes its Activity.
 */
package com.taltezo.mvparms.towel.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.Daily
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

interface DailyListContract {
    interface View : IView {
        fun getActivity(): Activity
        fun setRefreshing(isRefreshing: Boolean)
    }

    interface Model : IModel {
        fun getDailyList(lastDailyId: Int, userId: Int, operator: String?, productInformation: String?,
                         beginTime: String?, endTime: String?): Observable<Result<List<Daily>?>>
    }
}
