/*
 * Declares the dye order detail contract. Model pages the DyeMessage entries of one dyeOrderId
 * and, separately, NoDyeMessage entries per user, each after a last id. It also deletes one
 * DyeMessage and submits chosen NoDyeMessage entries; View only exposes its Activity.
 */
package com.taltezo.mvparms.towel.mvp.contract

import android.app.Activity
import com.google.gson.JsonObject
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.DyeMessage
import com.taltezo.mvparms.towel.mvp.model.entity.NoDyeMessage
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

interface DyeOrderDetailContract {
    interface View : IView {
        fun getActivity(): Activity
    }

    interface Model : IModel {
        fun getDyeMessageList(lastDyeMessageId: Int, userId: Int, dyeOrderId: Int): Observable<Result<MutableList<DyeMessage>>>
        fun deleteDyeMessage(userId: Int, dyeMessageId: Int): Observable<Result<Boolean>>
        fun getNoDyeMessageList(lastNoDyeMessageId: Int, userId: Int): Observable<Result<MutableList<NoDyeMessage>>>
        /**
         * The entries travel as raw JsonObject, so their keys are not checked by any type.
         */
        fun submitNoDyeMessageToDyeOrder(userId: Int, noDyeMessageList: MutableList<JsonObject>): Observable<Result<Boolean>>
    }
}
