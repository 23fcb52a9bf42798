/*
 * Declares the dye receipt contract: Model pages DyeMessage entries after lastDyeMessageId and
 * submits a received quantity for one of them. It passes the user's name, an optional note and an
 * optional phone model. View shows the refresh state and exposes its Activity.
 */
package com.taltezo.mvparms.towel.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.DyeMessage
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

interface DyeReceiveContract {
    interface View : IView {
        fun getActivity(): Activity
        fun setRefreshing(refreshing: Boolean)
    }

    interface Model : IModel {
        fun getDyeMessageList(lastDyeMessageId: Int, userId: Int): Observable<Result<MutableList<DyeMessage>>>
        fun submitDyeReceive(userId: Int, userName: String, dyeMessageId: Int, quantity: Long, note: String?,
                             phoneModel: String?): Observable<Result<Boolean>>
    }
}
