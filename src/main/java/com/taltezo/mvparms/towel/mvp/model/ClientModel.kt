/*
 * Implements ClientContract.Model by forwarding each call unchanged to OrderService, so each
 * stream comes straight from the service without the Observable.just and flatMap wrapping. mGson
 * and mApplication are only cleared in onDestroy, never read here.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.ClientContract
import com.taltezo.mvparms.towel.mvp.model.api.service.OrderService
import com.taltezo.mvparms.towel.mvp.model.entity.Client
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

/**
 * mGson and mApplication are set by ClientModel_MembersInjector after construction.
 */
class ClientModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ClientContract.Model {
    @JvmField
    var mGson: Gson? = null
    @JvmField
    var mApplication: Application? = null

    /**
     * This is a getter, not a stored value: each access asks the repository manager for the
     * service again.
     */
    private val service: OrderService
        get() = mRepositoryManager.obtainRetrofitService(OrderService::class.java)

    override fun getClientTypeList(userId: Int): Observable<Result<List<KeyValue<Int, String>>>> =
        service.getClientTypeList(userId)

    override fun getClientSourceList(userId: Int): Observable<Result<List<KeyValue<Int, String>>>> =
        service.getClientSourceList(userId)

    override fun getAreaList(userId: Int, province: String?): Observable<Result<List<String>>> =
        service.getAreaList(userId, province)

    override fun getClientIndustryList(userId: Int): Observable<Result<List<KeyValue<Int, String>>>> =
        service.getClientIndustryList(userId)

    /**
     * submit maps to the service's submitClient, and the Boolean inside Result may be null.
     */
    override fun submit(userId: Int, client: Client): Observable<Result<Boolean?>> =
        service.submitClient(userId, client)

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }
}
