/*
 * Declares the Retrofit HTTP contract for the dyeing, plan assignment, shift scheduling, warehouse
 * and outbound order screens. Each method returns an RxJava Observable that emits the server's
 * Result wrapper around the parsed payload. Every call is a POST to one of a few .ashx handlers,
 * and calls that share a path differ only by their docode header. The same docode can also mean
 * different calls on different paths, so an endpoint is the path together with its docode. Most
 * calls send form-encoded fields; the six that take a @Body send JSON and put the user id, and for
 * submitWasterDefective also the daily id, in the query string instead. List calls page by sending
 * the id of the last item already received.
 */
package com.taltezo.mvparms.towel.mvp.model.api.service

import com.google.gson.JsonObject
import com.taltezo.mvparms.towel.mvp.model.entity.AllocationAdd
import com.taltezo.mvparms.towel.mvp.model.entity.Daily
import com.taltezo.mvparms.towel.mvp.model.entity.DyeMessage
import com.taltezo.mvparms.towel.mvp.model.entity.DyeOrder
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.NoAllocatedPlan
import com.taltezo.mvparms.towel.mvp.model.entity.NoDyeMessage
import com.taltezo.mvparms.towel.mvp.model.entity.Plan
import com.taltezo.mvparms.towel.mvp.model.entity.PlanAssignment
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.model.entity.SearchProduct
import com.taltezo.mvparms.towel.mvp.model.entity.Stock
import com.taltezo.mvparms.towel.mvp.model.entity.StockOut
import com.taltezo.mvparms.towel.mvp.model.entity.VerifyMessage
import com.taltezo.mvparms.towel.mvp.model.entity.WasterDefective
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation of this interface, and Retrofit leaves out a form field whose
 * argument is null, so a null filter is simply not sent. For example, getPlanList(userId = 5,
 * factoryAreaId = null) sends only UserID, because its other parameters default to null.
 * getDyeMessageList and getStockList are overloads that Kotlin tells apart by their parameter
 * lists. The first getStockList takes its docode from the warehouseType argument, while the second
 * always sends 1011 to the same path. A few calls declare non-null payloads, such as deleteDaily
 * and getWasterDefective, unlike the nullable payloads elsewhere.
 */
interface ProductionService {
    /**
     * 获取盘点单列表
     */
    @FormUrlEncoded
    @Headers("docode:1010")
    @POST("/Api/StoreHouse.ashx")
    fun getVerifyList(@Field("lastItemId") lastItemId: Int,@Field("UserID") userId:Int,@Field("ToFactoryId") factoryAreaId:Int,
                      @Field("ToStoreType") warehouseType:Int,@Field("ProMsg") productInformation:String?,@Field("GongYi") crafts:String?,
                      @Field("ShaZhi") yarnCount:String?,@Field("ProType") variety:String?,@Field("Weight") weight:Int?,
                      @Field("BTime") beginTime:String?,@Field("EndTime") endTime:String?):Observable<Result<List<VerifyMessage>?>>
    /**
     * 同意盘点单申请
     */
    @FormUrlEncoded
    @Headers("docode:1009")
    @POST("/Api/StoreHouse.ashx")
    fun agreeVerify(@Field("UserID") userId:Int,@Field("ID") verifyId:Int):Observable<Result<Boolean?>>

    /**
     * 获取染色列表
     */
    @FormUrlEncoded
    @Headers("docode:1001")
    @POST("/Api/ColorationApi.ashx")
    fun getDyeOrderList(@Field("lastDailyId") lastDyeOrderId: Int,@Field("UserID") userId:Int,
                        @Field("FactoryId") factoryAreaId:Int?,
                        @Field("Number") number:String?, @Field("JiaJi") urgent:Int?,
                        @Field("ColorFactory") dyeEnterprise:String?,
                        @Field("SendBTime") beginTime:String?, @Field("SendETime") endTime:String?):Observable<Result<List<DyeOrder>?>>
    /**
     * 提交染色单
     */
    @Headers("docode:1002")
    @POST("/Api/ColorationApi.ashx")
    fun submitDyeOrder(@Query("UserID") userId:Int,@Body dyeOrder: DyeOrder):Observable<Result<Boolean?>>
    /**
     * 获取染色单的发坯厂区
     */
    @FormUrlEncoded
    @Headers("docode:1011")
    @POST("/Api/ColorationApi.ashx")
    fun getFactoryAreaList(@Field("UserID") userId:Int):Observable<Result<List<KeyValue<Int, String>>?>>
    /**
     * 获取染色厂
     */
    @FormUrlEncoded
    @Headers("docode:1012")
    @POST("/Api/ColorationApi.ashx")
    fun getDyeFactoryList(@Field("UserID") userId:Int):Observable<Result<List<KeyValue<Int, String>>?>>
    /**
     * 删除染色单
     */
    @FormUrlEncoded
    @Headers("docode:1010")
    @POST("/Api/ColorationApi.ashx")
    fun deleteDyeMessage(@Field("UserID") userId:Int,@Field("ColListID") dyeMessageId:Int):Observable<Result<Boolean?>>
    /**
     * 按染色单获取染色单明细
     */
    @FormUrlEncoded
    @Headers("docode:1009")
    @POST("/Api/ColorationApi.ashx")
    fun getDyeMessageList(@Field("lastDailyId") lastDyeMessageId:Int,@Field("UserID") userId:Int,
                          @Field("ColorationID") dyeOrderId:Int):Observable<Result<List<DyeMessage>?>>
    /**
     * 获取染色单明细
     */
    @FormUrlEncoded
    @Headers("docode:1005")
    @POST("/Api/ColorationApi.ashx")
    fun getDyeMessageList(@Field("lastDailyId") lastDyeMessageId:Int,@Field("UserID") userId:Int,
                          @Field("FactoryId") factoryArea:Int?,@Field("ColorNumber") dyeNumber:String?,
                          @Field("ProMsg") productInformation:String?,@Field("ComMsg") orderInformation:String?,
                          @Field("GongYi") crafts:String?, @Field("ShaZhi") yarnCount:String?,
                          @Field("ProType") variety:String?,@Field("Weight") weight:Int?,
                          @Field("EnterNum") quantity:Double?,
                        @Field("WSize") width:Int?, @Field("HSize") height:Int?,@Field("ColorFactory") dyeEnterprise:String?,
                          @Field("BTime") beginTime:String?, @Field("ETime") endTime:String?):Observable<Result<List<DyeMessage>?>>

    /**
     * 获取除染色单明细
     */
    @FormUrlEncoded
    @Headers("docode:1003")
    @POST("/Api/ColorationApi.ashx")
    fun getNoDyeMessageList(@Field("lastDailyId") lastNoDyeMessageId:Int,@Field("UserID") userId:Int,
                            @Field("ProMsg") productInformation:String?,@Field("ComMsg") orderInformation:String?,
                            @Field("GongYi") crafts:String?, @Field("ShaZhi") yarnCount:String?,
                            @Field("ProType") variety:String?,@Field("Weight") weight:Double?,
                            @Field("EnterNum") quantity:Double?,
                            @Field("WSize") width:Double?, @Field("HSize") height:Double?,
                            @Field("BTime") beginTime:String?, @Field("ETime") endTime:String?):Observable<Result<List<NoDyeMessage>?>>


    /**
     * 转入染色单
     */
    @Headers("docode:1004")
    @POST("/Api/ColorationApi.ashx")
    fun submitNoDyeMessageToDyeOrder(@Query("UserID") userId:Int,@Body noDyeMessageList:MutableList<JsonObject>):Observable<Result<Boolean?>>

    /**
     * 染色领坯签收
     */
    @FormUrlEncoded
    @Headers("docode:1007")
    @POST("/Api/ColorationApi.ashx")
    fun submitDyeReceive(@Field("UserID") userId:Int,@Field("EmpName") userName:String,
                         @Field("ID") dyeMessageId:Int,
                         @Field("EnterNum") quantity:Long,
                         @Field("Note") note:String?,
                         @Field("Ip") phoneModel:String?):Observable<Result<Boolean?>>

    /**
     * 扫码染色领坯
     */
    @Headers("docode:5005")
    @POST("/Api/ColorationApi.ashx")
    fun submitSendDyeByQrCode(@Query("UserID") userId:Int,@Body data:JsonObject):Observable<Result<Boolean?>>



    /**
     * 根据二维码打印信息从服务端获取染色单
     */
    @FormUrlEncoded
    @Headers("docode:5007")
    @POST("/Api/ColorationApi.ashx")
    fun requestDyeMessageList(@Field("UserID") userId:Int, @Field("flownumber") serialNumber:String): Observable<Result<List<JsonObject>?>>


    //------------------------计划管理-------------------------
    @FormUrlEncoded
    @Headers("docode:1003")
    @POST("/Api/ComPactProduct.ashx")
    fun getProductList(@Field("UserId") userId: Int,@Field("ProMsg") inputText:String?): Observable<Result<List<SearchProduct>?>>

    /**
     * 获取计划分配列表
     */
    @Headers("docode:5001")
    @POST("/Api/ComPact.ashx")
    fun requestPlanAssignmentList(@Query("UserID") userId: Int,@Body data:JsonObject):Observable<Result<List<PlanAssignment>?>>

    /**
     * 未分配计划列表
     */
    @FormUrlEncoded
    @Headers("docode:1011")
    @POST("/Api/CreateManager.ashx")
    fun requestNoAllocatedPlanList(@Field("lastItemId")lastItemId:Int,@Field("UserID") userId: Int,@Field("GongYi") craft: String?,
                                   @Field("ShaZhi") yarn: String?,@Field("ProType") variety: String?,
                                   @Field("ProMsg") productInformation: String?,@Field("ComMsg") orderInformation: String?,
                                   @Field("ProID") productId: Int?,@Field("Weight") weight: Int?,
                                   @Field("WSize") width: Int?, @Field("HSize") height: Int?):Observable<Result<List<NoAllocatedPlan>?>>

    /**
     * 新增分配
     */
    @Headers("docode:1012")
    @POST("/Api/CreateManager.ashx")
    fun allocationPlan(@Query("UserID") userId: Int, @Body data: AllocationAdd): Observable<Result<Boolean?>>
    /**
     * 指定加工企业
     */
    @FormUrlEncoded
    @Headers("docode:5003")
    @POST("/Api/ComPact.ashx")
    fun designate(@Field("UserID") userId: Int,@Field("EmpName") userName:String,
                  @Field("ZpID") planId: Int,@Field("ToFacID") factoryAreaId:Int,
                  @Field("Num") number:Int,@Field("Note") note:String):Observable<Result<Boolean?>>

    /**
     * 外发加工
     */
    @FormUrlEncoded
    @Headers("docode:5004")
    @POST("/Api/ComPact.ashx")
    fun externalAssociation(@Field("UserID") userId: Int,@Field("EmpName") userName:String,
                  @Field("ZpID") planId: Int,@Field("ToFacID") factoryAreaId:Int,@Field("ToNum") number:Int,
                            @Field("OemType") typeId:Int,@Field("Price") price:Double,
                            @Field("OkTime") finishTime:String,@Field("Note") note:String):Observable<Result<Boolean?>>
    //------------------------计划管理-------------------------

    //-------------------------企业部署-------------------------

    //    获取企业部署
    @FormUrlEncoded
    @Headers("docode:1001")
    @POST("/Api/CreateManager.ashx")
    fun getDeploy(@Field("UserID") userId:Int): Observable<Result<JsonObject?>>

//    获取机台编号
    @FormUrlEncoded
    @Headers("docode:1002")
    @POST("/Api/CreateManager.ashx")
    fun getMachineNumberList(@Field("UserID") userId:Int, @Field("FacId") factoryAreaId:Int): Observable<Result<List<KeyValue<Int, String>>>>
    //    获取操作人员
    @FormUrlEncoded
    @Headers("docode:1003")
    @POST("/Api/CreateManager.ashx")
    fun getOperatorList(@Field("UserID") userId:Int, @Field("FacId") factoryAreaId:Int,@Field("TypeId") type:Int?): Observable<Result<List<String>?>>

    //-------------------------企业部署-------------------------

    /**
     * 查询计划
     */
    @FormUrlEncoded
    @Headers("docode:1004")
    @POST("/Api/CreateManager.ashx")
    fun getPlanList(@Field("lastItemId") lastItemId:Int?=null, @Field("UserID") userId:Int, @Field("FacId") factoryAreaId:Int?,
                    @Field("MacID") machineId:Int?=null, @Field("ProMsg") productMessage:String?=null,
                    @Field("Weight") weight:Double?=null, @Field("GongYi") craft:String?=null,
                    @Field("ShaZhi") yarn:String?=null, @Field("Color") color:String?=null,
                    @Field("HSize") height:Int?=null,
                    @Field("WSize") width:Int?=null): Observable<Result<List<Plan>?>>


    /**
     * 提交日排班信息
     */
    @FormUrlEncoded
    @Headers("docode:1005")
    @POST("/Api/CreateManager.ashx")
    fun submitDaily(@Field("UserID") userId:Int,
                    @Field("ID") id:Int,
                    @Field("FacId") factoryAreaId:Int,
                    @Field("CMSID") planId:Int,
                    @Field("BanBie") classType:String,
                    @Field("BanCi") orderOfClasses:String,
                    @Field("WorkerName") operatorName:String,
                    @Field("CreateDate") createTime:String,
                    @Field("EnterNum") quantity:Double,
                    @Field("PiWeight") billetWeight:Double?,
                    @Field("IsYp") isSample:Int,
                    @Field("IsPlanOk") isPlanFinish:Int,
                    @Field("note") note:String?): Observable<Result<Boolean?>>
    /**
     * 获取日排班列表
     */
    @FormUrlEncoded
    @Headers("docode:1008")
    @POST("/Api/CreateManager.ashx")
    fun getDailyList(@Field("lastDailyId") lastDailyId:Int, @Field("userId") userId:Int, @Field("WorkerName") operator:String?,
                     @Field("BanBie") classType:String?, @Field("BanCi") orderOfClasses:String?,
                     @Field("FactoryId") factoryAreaId:Int?, @Field("ProMsg") productInformation:String?,
                     @Field("ProductType") productType:String?,
                     @Field("GongYi") craft:String?, @Field("DyNumber") printNumber:String?,
                     @Field("MachineId") machineId:Int?, @Field("ComMsg") orderInformation:String?,
                     @Field("Weight") weight:Int?, @Field("ShaZhi") yarnStick:String?,
                     @Field("BTime") beginTime:String?, @Field("ETime") endTime:String?): Observable<Result<List<Daily>?>>
    /**
     * 删除日排班
     */
    @FormUrlEncoded
    @Headers("docode:1010")
    @POST("/Api/CreateManager.ashx")
    fun deleteDaily(@Field("UserId") userId:Int, @Field("CEMID") dailyId:Int): Observable<Result<Boolean>>


    /**
     * 打印面板获取次品信息
     */
    @FormUrlEncoded
    @Headers("docode:1009")
    @POST("/Api/CreateManager.ashx")
    fun getWasterDefective(@Field("UserID") userId:Int,@Field("CEMID") dailyId:Int): Observable<Result<WasterDefective>>

    /**
     * 打印面板提交次品信息
     */
    @Headers("docode:1006")
    @POST("/Api/CreateManager.ashx")
    fun submitWasterDefective(@Query("userId") userId:Int,
                              @Query("CEMID") dailyId:Int,
                              @Body wasterDefective:WasterDefective): Observable<Result<Boolean>>

/**
 * ...........................库存部分...................................
 */

    /**
     * 获取库存列表
     * warehouseType 作为请求头 docode 发送
     */
    @FormUrlEncoded
    @POST("/Api/StoreHouse.ashx")
    fun getStockList(@Field("lastItemId") lastItemId:Int,@Field("UserID") userId:Int,@Header("docode")warehouseType:Int,
                     @Field("FactoryId") factoryAreaId:Int?,@Field("ProMsg") productInformation:String?,@Field("ComMsg") orderInformation:String?,
                     @Field("GongYi") crafts:String?,@Field("ShaZhi") yarnCount:String?,
                     @Field("ProType") variety:String?,@Field("Weight") weight:Int?,
                     @Field("WSize") width:Int?,@Field("HSize") height:Int?,
                     @Field("Color") color:String?, @Field("BTime") beginTime:String?, @Field("ETime") endTime:String?):Observable<Result<List<Stock>?>>

    /**
     * 移库提交
     * 1008
     */
    @FormUrlEncoded
    @Headers("docode:1008")
    @POST("/Api/StoreHouse.ashx")
    fun submitTransfer(@Field("UserID")userId:Int,@Field("Storetype")warehouseType:Int,@Field("Factoryid")fromFactoryArea:Int,
                       @Field("Tofactoryid") targetFactoryArea:Int,@Field("Tostoretype") targetWarehouseType:Int,
                       @Field("Toproductid")targetProductId:Int,@Field("Numvalue")quantity:Int, @Field("Productid")productId:Int?,
                       @Field("BagNums")numberOfPackages:Int?, @Field("RealWeight")weight:Int?, @Field("DbMoney")money:Int?,
                       @Field("NoteList")detail:String?, @Field("Note")note:String?):Observable<Result<Boolean?>>


    /**
     * 入库单列表
     */
    @FormUrlEncoded
    @Headers("docode:1011")
    @POST("/Api/StoreHouse.ashx")
    fun getStockList(@Field("lastItemId") lastItemId:Int, @Field("UserID") userId:Int,
                     @Field("FactoryId") factoryAreaId:Int?,
                     @Field("ProMsg") productInformation:String?, @Field("GongYi") crafts:String?,
                     @Field("ShaZhi") yarnCount:String?, @Field("ProType") variety:String?,
                     @Field("Weight") weight:Int?, @Field("WSize") width:Int?, @Field("HSize") height:Int?,
                     @Field("Color") color:String?):Observable<Result<List<Stock>?>>

    /**
     * 移库厂区列表
     */
    @FormUrlEncoded
    @Headers("docode:1012")
    @POST("/Api/StoreHouse.ashx")
    fun getStockFactoryAreaList(@Field("UserID") userId:Int):Observable<Result<List<KeyValue<Int, String>>?>>

    /**
     * 出库单列表
     */
    @FormUrlEncoded
    @Headers("docode:1001")
    @POST("/Api/StoreOut.ashx")
    fun getStockOutList(@Field("lastItemId") lastItemId:Int, @Field("UserID") userId:Int,
                        @Field("OrderType") orderType:Int?, @Field("Number") outboundOrderNumber:String?,
                        @Field("Status") status:Int?, @Field("ComMsg") orderMessage:String?,
                        @Field("Express") expressDelivery:String?,
                        @Field("CheckBTime") checkBeginTime:String?, @Field("CheckETime") checkEndTime:String?):Observable<Result<List<StockOut>?>>

    /**
     * 出库单审核
     */
    @FormUrlEncoded
    @Headers("docode:1002")
    @POST("/Api/StoreOut.ashx")
    fun reviewStockOut(@Field("UserID") userId:Int, @Field("EmpName") userName:String, @Field("ID") outboundOrderId:Int,
                       @Field("Express") expressDelivery:String, @Field("ExpressNumber") expressDeliveryNumber:String,
                       @Field("Through") through:Int, @Field("Ip") phoneModel:String):Observable<Result<Boolean?>>

    /**
     * 取消出库单审核
     */
    @FormUrlEncoded
    @Headers("docode:1003")
    @POST("/Api/StoreOut.ashx")
    fun cancelReviewStockOut(@Field("UserID") userId:Int, @Field("ID") outboundOrderId:Int):Observable<Result<Boolean?>>

    /**
     * 快递公司列表
     */
    @FormUrlEncoded
    @Headers("docode:1004")
    @POST("/Api/StoreOut.ashx")
    fun getExpressDelivery(@Field("UserID") userId:Int):Observable<Result<List<KeyValue<Int, String>>?>>
}
