/*
 * Backs a dye-order detail screen through ProductionService. It pages the messages of one dye
 * order, deletes a message, pages messages not yet on an order, and submits a chosen batch of
 * them. All four methods return the service's Observable, with only the declared result type
 * narrowed by an unchecked cast in map. The class-level suppression covers these casts. Gson and
 * Application are kept until onDestroy nulls them.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.DyeOrderDetailContract
import com.taltezo.mvparms.towel.mvp.model.api.service.ProductionService
import com.taltezo.mvparms.towel.mvp.model.entity.DyeMessage
import com.taltezo.mvparms.towel.mvp.model.entity.NoDyeMessage
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

@Suppress("UNCHECKED_CAST")
class DyeOrderDetailModel(repositoryManager: IRepositoryManager, private var mGson: Gson?, private var mApplication: Application?) :
        BaseModel(repositoryManager), DyeOrderDetailContract.Model {

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }

    override fun getDyeMessageList(lastDyeMessageId: Int, userId: Int, dyeOrderId: Int): Observable<Result<MutableList<DyeMessage>>> {
        // dyeOrderId is the third argument, after the paging id and the user. The map step changes
        // only the static type: generic arguments are erased at runtime, so nothing inside the
        // list is inspected.
        return mRepositoryManager.obtainRetrofitService(ProductionService::class.java)
                .getDyeMessageList(lastDyeMessageId, userId, dyeOrderId)
                .map { it as Result<MutableList<DyeMessage>> }
    }

    override fun deleteDyeMessage(userId: Int, dyeMessageId: Int): Observable<Result<Boolean>> {
        return mRepositoryManager.obtainRetrofitService(ProductionService::class.java).deleteDyeMessage(userId, dyeMessageId)
                .map { it as Result<Boolean> }
    }

    /**
     * No filter is sent: every item still waiting to be dyed.
     */
    override fun getNoDyeMessageList(lastNoDyeMessageId: Int, userId: Int): Observable<Result<MutableList<NoDyeMessage>>> {
        return mRepositoryManager.obtainRetrofitService(ProductionService::class.java)
                .getNoDyeMessageList(lastNoDyeMessageId, userId, null, null, null, null, null, null, null, null, null, null, null)
                .map { it as Result<MutableList<NoDyeMessage>> }
    }

    /**
     * The JsonObject items go to the service unchanged. An empty list is forwarded as is, since
     * this method does no check.
     */
    override fun submitNoDyeMessageToDyeOrder(userId: Int, noDyeMessageList: MutableList<JsonObject>): Observable<Result<Boolean>> {
        return mRepositoryManager.obtainRetrofitService(ProductionService::class.java).submitNoDyeMessageToDyeOrder(userId, noDyeMessageList)
                .map { it as Result<Boolean> }
    }
}
