/*
 * Declares, for Retrofit, the server calls for clients, orders, the products of an order and the
 * basis lists of a product. Each call is a POST whose handler is chosen by its path and its
 * "docode" header together, so one docode such as 1001 means a different operation on Client.ashx,
 * ComPact.ashx, ComPactProduct.ashx and BasicData.ashx. Most calls send form fields. submitClient
 * instead sends the Client as the request body with UserID in the query, and submitOrder sends a
 * multipart body holding the order, its products and the attachment files. Every reply comes
 * wrapped in Result, whose code tells whether the call succeeded.
 */
package com.taltezo.mvparms.towel.mvp.model.api.service

import com.taltezo.mvparms.towel.mvp.model.entity.Client
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Order
import com.taltezo.mvparms.towel.mvp.model.entity.OrderFlow
import com.taltezo.mvparms.towel.mvp.model.entity.Product
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit declaration of the business calls: clients, orders with their products and
 * attachments, and the basis lists of a product. As in ProductionService, a call is defined by
 * its path and its "docode" header together.
 */
interface OrderService {
    //------------------------客户-------------------------
    /**
     * 客户类型
     */
    @FormUrlEncoded
    @Headers("docode:1001")
    @POST("/Api/Client.ashx")
    fun getClientTypeList(@Field("UserID") userId: Int): Observable<Result<List<KeyValue<Int, String>>>>

    /**
     * 客户来源
     */
    @FormUrlEncoded
    @Headers("docode:1002")
    @POST("/Api/Client.ashx")
    fun getClientSourceList(@Field("UserID") userId: Int): Observable<Result<List<KeyValue<Int, String>>>>

    /**
     * 省份，或某省的城市
     */
    @FormUrlEncoded
    @Headers("docode:1003")
    @POST("/Api/Client.ashx")
    fun getAreaList(@Field("UserID") userId: Int, @Field("Province") province: String?): Observable<Result<List<String>>>

    /**
     * 客户行业
     */
    @FormUrlEncoded
    @Headers("docode:1004")
    @POST("/Api/Client.ashx")
    fun getClientIndustryList(@Field("UserID") userId: Int): Observable<Result<List<KeyValue<Int, String>>>>

    /**
     * 新增客户
     */
    @Headers("docode:1005")
    @POST("/Api/Client.ashx")
    fun submitClient(@Query("UserID") userId: Int, @Body client: Client): Observable<Result<Boolean?>>

    /**
     * 客户列表
     */
    @FormUrlEncoded
    @Headers("docode:1006")
    @POST("/Api/Client.ashx")
    fun getClientList(@Field("UserID") userId: Int, @Field("Name") name: String?): Observable<Result<List<Client>?>>

    //------------------------合同-------------------------
    /**
     * 合同列表
     */
    @FormUrlEncoded
    @Headers("docode:1001")
    @POST("/Api/ComPact.ashx")
    fun getOrderList(@Field("lastItemId") lastItemId: Int, @Field("UserID") userId: Int): Observable<Result<List<Order>?>>

    /**
     * 新增合同：合同、新增产品（json）与附件
     */
    @Multipart
    @Headers("docode:1002")
    @POST("/Api/ComPact.ashx")
    fun submitOrder(@Part("UserID") userId: Int, @Part("ClientID") clientId: Int,
                    @Part("Order") order: RequestBody, @Part("Products") products: RequestBody,
                    @Part files: List<MultipartBody.Part>): Observable<Result<Boolean?>>

    /**
     * 产品流程
     */
    @FormUrlEncoded
    @Headers("docode:1003")
    @POST("/Api/ComPact.ashx")
    fun requestOrderFlow(@Field("UserID") userId: Int, @Field("ComID") orderId: Int,
                         @Field("ProID") productId: Int): Observable<Result<MutableList<OrderFlow>>>

    /**
     * 合同的产品
     */
    @FormUrlEncoded
    @Headers("docode:1001")
    @POST("/Api/ComPactProduct.ashx")
    fun getProductList(@Field("lastItemId") lastItemId: Int, @Field("UserID") userId: Int,
                       @Field("ComID") orderId: Int): Observable<Result<MutableList<Product>>>

    //------------------------产品基础资料-------------------------
    @FormUrlEncoded
    @Headers("docode:1001")
    @POST("/Api/BasicData.ashx")
    fun getStyleList(@Field("UserID") userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>

    /**
     * Docode 1002 of BasicData.ashx. Like every basis list in this section, it sends only the
     * UserID field and gets id-name pairs back in a MutableList, which a caller can add to in
     * place.
     */
    @FormUrlEncoded
    @Headers("docode:1002")
    @POST("/Api/BasicData.ashx")
    fun getYarnCountList(@Field("UserID") userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>

    /**
     * Docode 1003. Each key is an Int id, and the name may come back null because KeyValue.value
     * is nullable.
     */
    @FormUrlEncoded
    @Headers("docode:1003")
    @POST("/Api/BasicData.ashx")
    fun getCraftsList(@Field("UserID") userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>

    /**
     * Docode 1004 on BasicData.ashx. It is not the same operation as docode 1004 on Client.ashx,
     * which returns client industries.
     */
    @FormUrlEncoded
    @Headers("docode:1004")
    @POST("/Api/BasicData.ashx")
    fun getVarietyList(@Field("UserID") userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>

    /**
     * Docode 1005 on BasicData.ashx. It sends the same single UserID field as the other basis
     * lists.
     */
    @FormUrlEncoded
    @Headers("docode:1005")
    @POST("/Api/BasicData.ashx")
    fun getDeviationList(@Field("UserID") userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>

    /**
     * Docode 1006. It returns the same id-name shape as the lists around it.
     */
    @FormUrlEncoded
    @Headers("docode:1006")
    @POST("/Api/BasicData.ashx")
    fun getEdgeSeamList(@Field("UserID") userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>

    /**
     * Docode 1007 on BasicData.ashx.
     */
    @FormUrlEncoded
    @Headers("docode:1007")
    @POST("/Api/BasicData.ashx")
    fun getLogoList(@Field("UserID") userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>

    /**
     * Docode 1008. It returns the factory areas as id-name pairs, keyed by an Int id.
     */
    @FormUrlEncoded
    @Headers("docode:1008")
    @POST("/Api/BasicData.ashx")
    fun getFactoryAreaList(@Field("UserID") userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>

    /**
     * Docode 1009 on BasicData.ashx.
     */
    @FormUrlEncoded
    @Headers("docode:1009")
    @POST("/Api/BasicData.ashx")
    fun getSizeList(@Field("UserID") userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>

    /**
     * Docode 1010 on BasicData.ashx.
     */
    @FormUrlEncoded
    @Headers("docode:1010")
    @POST("/Api/BasicData.ashx")
    fun getBaleList(@Field("UserID") userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>

    /**
     * Docode 1011, the last basis list. A failed call still yields a Result, so callers check
     * isSuccess before reading data.
     */
    @FormUrlEncoded
    @Headers("docode:1011")
    @POST("/Api/BasicData.ashx")
    fun getJacquardList(@Field("UserID") userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>
}
