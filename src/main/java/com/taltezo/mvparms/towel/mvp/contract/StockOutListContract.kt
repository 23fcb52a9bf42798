/*
 * Declares the outbound order list contract. Model pages StockOut records with nullable filters
 * for order type, number, status, order message, expressDelivery and a check time range. It also
 * reviews one outbound order, cancels a review and loads the expressDelivery list. View shows the
 * refresh state.
 */
package com.taltezo.mvparms.towel.mvp.contract

import android.content.Context
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.model.entity.StockOut
import io.reactivex.Observable

interface StockOutListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View : IView {
        val context: Context

        fun setRefreshing(isRefreshing: Boolean)
    }

    interface Model : IModel {
        fun requestStockOutList(lastItemId: Int, userId: Int, orderType: Int?, outboundOrderNumber: String?, status: Int?,
                                orderMessage: String?, expressDelivery: String?, checkBeginTime: String?,
                                checkEndTime: String?): Observable<Result<List<StockOut>>>

        /**
         * Unlike the list filters, every review argument is non-null, phoneModel included.
         */
        fun review(userId: Int, userName: String, outboundOrderId: Int, expressDelivery: String, expressDeliveryNumber: String,
                   through: Int, phoneModel: String): Observable<Result<Boolean>>

        fun cancelReview(userId: Int, outboundOrderId: Int): Observable<Result<Boolean>>

        fun getExpressDelivery(userId: Int): Observable<Result<List<KeyValue<Int, String>>>>
    }
}
