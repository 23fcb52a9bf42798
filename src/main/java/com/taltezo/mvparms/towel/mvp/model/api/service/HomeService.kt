package com.taltezo.mvparms.towel.mvp.model.api.service

import com.taltezo.mvparms.towel.mvp.model.entity.Announcement
import com.taltezo.mvparms.towel.mvp.model.entity.BarChartData
import com.taltezo.mvparms.towel.mvp.model.entity.PieData
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit declaration of the home tab's calls on HomeApi.ashx; the "docode" header picks the
 * operation.
 */
interface HomeService {
    /**
     * 订单数量柱状图
     */
    @FormUrlEncoded
    @Headers("docode:1001")
    @POST("/Api/HomeApi.ashx")
    fun getOrderBarChartData(@Field("UserID") userId: Int): Observable<Result<BarChartData>>

    /**
     * 订单状态饼图
     */
    @FormUrlEncoded
    @Headers("docode:1002")
    @POST("/Api/HomeApi.ashx")
    fun getOrderPieChartData(@Field("UserID") userId: Int): Observable<Result<List<PieData>>>

    /**
     * 公告
     */
    @FormUrlEncoded
    @Headers("docode:1003")
    @POST("/Api/HomeApi.ashx")
    fun getAnnouncementList(@Field("UserID") userId: Int): Observable<Result<List<Announcement>>>
}
