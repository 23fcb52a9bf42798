/*
 * Fetches and submits waste and defect records for a user's daily entry, and deletes daily
 * entries, all through the Retrofit ProductionService taken from the repository manager. Each call
 * wraps the service's Observable in Observable.just and flattens it with flatMap, so subscribers
 * see the service stream's own emissions. The Gson and Application references stay held until
 * onDestroy clears them.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.DailyDetailContract
import com.taltezo.mvparms.towel.mvp.model.api.service.ProductionService
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.model.entity.WasterDefective
import io.reactivex.Observable

class DailyDetailModel : BaseModel, DailyDetailContract.Model {
    constructor(repositoryManager: IRepositoryManager, gson: Gson?, application: Application?): super(repositoryManager) {
        mGson = gson
        mApplication = application
    }

    /**
     * Clears the held references after the base cleanup, so a destroyed model keeps no Gson or
     * Application.
     */
    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }

    override fun getWasterDefective(userId: Int, dailyId: Int): Observable<Result<WasterDefective>> {
        // The service Observable is built as soon as this method runs, because just takes an
        // already built value; flatMap then passes its items through unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).getWasterDefective(userId, dailyId))
                .flatMap { listObservable -> listObservable }
    }

    override fun submitWasterDefective(userId: Int, dailyId: Int, wasterDefective: WasterDefective): Observable<Result<Boolean>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).submitWasterDefective(userId, dailyId, wasterDefective))
                .flatMap { listObservable -> listObservable }
    }

    override fun deleteDaily(userId: Int, dailyId: Int): Observable<Result<Boolean>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).deleteDaily(userId, dailyId))
                .flatMap { listObservable -> listObservable }
    }

    /**
     * Property initialisers run before the secondary constructor body, so these null defaults are
     * set first and then overwritten by the constructor arguments.
     */
    private var mGson: Gson? = null
    private var mApplication: Application? = null
}
