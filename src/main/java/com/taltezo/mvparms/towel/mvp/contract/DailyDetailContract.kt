/*
 * Declares the daily detail contract: Model loads and submits the WasterDefective record of one
 * dailyId and deletes that daily, each as an Observable of Result. View receives the record, which
 * may be null, and deleteSucceeded after a delete.
 */
package com.taltezo.mvparms.towel.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.model.entity.WasterDefective
import io.reactivex.Observable

interface DailyDetailContract {
    interface View : IView {
        fun setWasterDefective(wasterDefective: WasterDefective?)
        fun deleteSucceeded()
    }

    interface Model : IModel {
        fun getWasterDefective(userId: Int, dailyId: Int): Observable<Result<WasterDefective>>
        fun submitWasterDefective(userId: Int, dailyId: Int, wasterDefective: WasterDefective): Observable<Result<Boolean>>
        fun deleteDaily(userId: Int, dailyId: Int): Observable<Result<Boolean>>
    }
}
