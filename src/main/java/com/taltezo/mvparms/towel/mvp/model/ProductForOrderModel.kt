/*
 * Supplies the choices and stock used when picking products for an order. Eleven lookups each
 * return KeyValue<Int, String> pairs straight from OrderService. getStockList instead pages stock
 * from ProductionService with optional filters and narrows the declared type by an unchecked cast.
 * The Gson and Application passed in are kept until onDestroy nulls them.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.ProductForOrderContract
import com.taltezo.mvparms.towel.mvp.model.api.service.OrderService
import com.taltezo.mvparms.towel.mvp.model.api.service.ProductionService
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.model.entity.Stock
import io.reactivex.Observable

class ProductForOrderModel(
    repositoryManager: IRepositoryManager,
    private var mGson: Gson?,
    private var mApplication: Application?
) : BaseModel(repositoryManager), ProductForOrderContract.Model {

    /**
     * Computed on every access, so each lookup asks the repository manager for OrderService anew
     * and the model keeps no service reference.
     */
    private val service: OrderService
        get() = mRepositoryManager.obtainRetrofitService(OrderService::class.java)

    /**
     * The lookups take only userId and differ only in which OrderService call they make. None of
     * them maps or filters the result.
     */
    override fun getStyleList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>> = service.getStyleList(userId)

    override fun getYarnCountList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>> = service.getYarnCountList(userId)

    override fun getCraftsList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>> = service.getCraftsList(userId)

    override fun getVarietyList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>> = service.getVarietyList(userId)

    override fun getDeviationList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>> = service.getDeviationList(userId)

    override fun getEdgeSeamList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>> = service.getEdgeSeamList(userId)

    override fun getLogoList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>> = service.getLogoList(userId)

    /**
     * In this model the factory-area list comes from OrderService, not ProductionService.
     */
    override fun getFactoryAreaList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>> = service.getFactoryAreaList(userId)

    override fun getSizeList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>> = service.getSizeList(userId)

    override fun getBaleList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>> = service.getBaleList(userId)

    override fun getJacquardList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>> = service.getJacquardList(userId)

    /**
     * Eleven arguments go in parameter order: the paging id and the user, then nine filters that
     * may each be null. Weight, width and height are Ints, and the rest of the filters are Strings
     * apart from factoryAreaId.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getStockList(lastItemId: Int, userId: Int, factoryAreaId: Int?, productInformation: String?,
                              crafts: String?, yarnCount: String?, variety: String?, weight: Int?,
                              width: Int?, height: Int?, color: String?): Observable<Result<MutableList<Stock>>> =
        // The service declares a nullable read-only list; the presenter adds pages to a mutable one.
        mRepositoryManager.obtainRetrofitService(ProductionService::class.java).getStockList(
            lastItemId, userId, factoryAreaId, productInformation, crafts, yarnCount, variety, weight, width, height, color
        ) as Observable<Result<MutableList<Stock>>>

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }
}
