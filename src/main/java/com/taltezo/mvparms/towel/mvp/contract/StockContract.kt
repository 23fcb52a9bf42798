/*
 * Declares the stock screen's contract. Model pages Stock records of one warehouse type,
 * optionally narrowed to a factory area, and transfers a product quantity between areas and
 * warehouse types. It also pages VerifyMessage entries, approves one and loads the factory areas.
 * View shows the list state and reloads after stockChanged.
 */
package com.taltezo.mvparms.towel.mvp.contract

import android.content.Context
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.model.entity.Stock
import com.taltezo.mvparms.towel.mvp.model.entity.VerifyMessage
import io.reactivex.Observable

interface StockContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View : IView {
        val context: Context

        fun setRefreshing(isRefreshing: Boolean)

        fun setFactoryAreaList(list: List<KeyValue<Int, String>>)

        /**
         * A transfer or an approved stock-take changed the stock: the list is loaded again.
         */
        fun stockChanged()
    }

    interface Model : IModel {
        fun getStockList(lastItemId: Int, userId: Int, warehouseType: Int, factoryAreaId: Int?): Observable<Result<List<Stock>>>

        /**
         * The source side is warehouseType with fromFactoryArea and the target side is
         * targetFactoryArea with targetWarehouseType, so area and warehouse type are given
         * separately for each side.
         */
        fun submitTransfer(userId: Int, warehouseType: Int, fromFactoryArea: Int, targetFactoryArea: Int, targetWarehouseType: Int,
                           productId: Int, quantity: Int, note: String?): Observable<Result<Boolean>>

        /**
         * factoryAreaId is required here, while getStockList accepts null for it.
         */
        fun getVerifyList(lastItemId: Int, userId: Int, factoryAreaId: Int, warehouseType: Int): Observable<Result<List<VerifyMessage>>>

        fun agreeVerify(userId: Int, verifyId: Int): Observable<Result<Boolean>>

        fun getFactoryAreaList(userId: Int): Observable<Result<List<KeyValue<Int, String>>>>
    }
}
