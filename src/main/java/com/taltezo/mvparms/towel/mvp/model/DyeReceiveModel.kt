/*
 * Records the receipt of dyed goods through ProductionService. It pages dye messages with no order
 * filter and submits a received quantity against one message. Both map steps only narrow the
 * Result type, under the class-level unchecked-cast suppression.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.DyeReceiveContract
import com.taltezo.mvparms.towel.mvp.model.api.service.ProductionService
import com.taltezo.mvparms.towel.mvp.model.entity.DyeMessage
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

@Suppress("UNCHECKED_CAST")
class DyeReceiveModel(repositoryManager: IRepositoryManager, private var mGson: Gson?, private var mApplication: Application?) :
        BaseModel(repositoryManager), DyeReceiveContract.Model {

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }

    /**
     * No filter is sent: the lines of every dye order.
     */
    override fun getDyeMessageList(lastDyeMessageId: Int, userId: Int): Observable<Result<MutableList<DyeMessage>>> {
        // Sixteen arguments in all: the paging id and the user, then fourteen nulls.
        return mRepositoryManager.obtainRetrofitService(ProductionService::class.java)
                .getDyeMessageList(lastDyeMessageId, userId, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
                .map { it as Result<MutableList<DyeMessage>> }
    }

    override fun submitDyeReceive(userId: Int, userName: String, dyeMessageId: Int, quantity: Long, note: String?,
                                  phoneModel: String?): Observable<Result<Boolean>> {
        // quantity is a Long, and note and phoneModel may be null. All six values are forwarded in
        // order with no checks.
        return mRepositoryManager.obtainRetrofitService(ProductionService::class.java)
                .submitDyeReceive(userId, userName, dyeMessageId, quantity, note, phoneModel)
                .map { it as Result<Boolean> }
    }
}
