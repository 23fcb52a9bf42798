/*
 * Fetches one page of daily production records through the repository manager's ProductionService,
 * passing on the paging id, the user and a few filters. Gson and Application are held from
 * construction until onDestroy clears them.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.DailyListContract
import com.taltezo.mvparms.towel.mvp.model.api.service.ProductionService
import com.taltezo.mvparms.towel.mvp.model.entity.Daily
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

class DailyListModel : BaseModel, DailyListContract.Model {
    constructor(repositoryManager: IRepositoryManager, gson: Gson?, application: Application?): super(repositoryManager) {
        mGson = gson
        mApplication = application
    }

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }

    /**
     * Only the operator, product and date filters are sent; the service's other filters stay null.
     */
    override fun getDailyList(lastDailyId: Int, userId: Int, operator: String?, productInformation: String?,
                              beginTime: String?, endTime: String?): Observable<Result<List<Daily>?>> {
        // The service call builds its Observable at once. Wrapping it in just and flattening it
        // makes the result emit exactly what the service emits. Arguments are positional:
        // beginTime and endTime are the last two of sixteen.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).getDailyList(lastDailyId, userId,
                operator, null, null, null, productInformation, null, null, null, null, null, null, null, beginTime, endTime))
                .flatMap { listObservable -> listObservable }
    }

    private var mGson: Gson? = null
    private var mApplication: Application? = null
}
