/*
 * Backs the stock screen through ProductionService. It pages stock for one warehouse type and
 * factory area, submits transfers between areas and warehouse types, pages verify messages, agrees
 * to one of them, and lists stock factory areas. Each method wraps the service's Observable in
 * just and flattens it. It then uses the file-private nonNullData to retype Result<T?> as
 * Result<T>, which changes no value. Gson and Application come in through the constructor and are
 * cleared in onDestroy.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.StockContract
import com.taltezo.mvparms.towel.mvp.model.api.service.ProductionService
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.model.entity.Stock
import com.taltezo.mvparms.towel.mvp.model.entity.VerifyMessage
import io.reactivex.Observable

class StockModel : BaseModel, StockContract.Model {
    constructor(repositoryManager: IRepositoryManager, gson: Gson?, application: Application?) : super(repositoryManager) {
        mGson = gson
        mApplication = application
    }

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }

    /**
     * Fifteen arguments: the paging id, the user, warehouseType and factoryAreaId, then eleven
     * nulls. A null factoryAreaId is passed on as null.
     */
    override fun getStockList(lastItemId: Int, userId: Int, warehouseType: Int, factoryAreaId: Int?): Observable<Result<List<Stock>>> {
        // The warehouse type goes as the docode header; the other filters are left out.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).getStockList(lastItemId, userId,
                warehouseType, factoryAreaId, null, null, null, null, null, null, null, null, null, null, null))
                .flatMap { listObservable -> listObservable.nonNullData() }
    }

    /**
     * Thirteen arguments, with productId sent twice: sixth, and again eighth after quantity. For
     * example, product 42 with quantity 10 sends 42, 10, 42, followed by four nulls and then note.
     */
    override fun submitTransfer(userId: Int, warehouseType: Int, fromFactoryArea: Int, targetFactoryArea: Int, targetWarehouseType: Int,
                                productId: Int, quantity: Int, note: String?): Observable<Result<Boolean>> {
        // The product keeps its id in the target warehouse.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).submitTransfer(userId, warehouseType,
                fromFactoryArea, targetFactoryArea, targetWarehouseType, productId, quantity, productId, null, null, null, null, note))
                .flatMap { listObservable -> listObservable.nonNullData() }
    }

    /**
     * Here factoryAreaId comes before warehouseType and is a required Int, unlike getStockList.
     * Seven nulls follow the two.
     */
    override fun getVerifyList(lastItemId: Int, userId: Int, factoryAreaId: Int, warehouseType: Int): Observable<Result<List<VerifyMessage>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).getVerifyList(lastItemId, userId,
                factoryAreaId, warehouseType, null, null, null, null, null, null, null))
                .flatMap { listObservable -> listObservable.nonNullData() }
    }

    override fun agreeVerify(userId: Int, verifyId: Int): Observable<Result<Boolean>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).agreeVerify(userId, verifyId))
                .flatMap { listObservable -> listObservable.nonNullData() }
    }

    /**
     * This calls getStockFactoryAreaList, a different service method from the getFactoryAreaList
     * used by the dye-order model.
     */
    override fun getFactoryAreaList(userId: Int): Observable<Result<List<KeyValue<Int, String>>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ProductionService::class.java).getStockFactoryAreaList(userId))
                .flatMap { listObservable -> listObservable.nonNullData() }
    }

    private var mGson: Gson? = null
    private var mApplication: Application? = null
}

/**
 * The service declares its data nullable; the presenters check data for null themselves.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Observable<Result<T?>>.nonNullData(): Observable<Result<T>> = this as Observable<Result<T>>
