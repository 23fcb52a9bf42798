package com.taltezo.mvparms.towel.mvp.model.api.service

import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit declaration of the user calls: log in, password, feedback. The "docode" header picks
 * the operation on UserApi.ashx.
 */
interface UserService {
    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @Headers("docode:1003")
    @POST("/Api/UserApi.ashx")
    fun submitFeedback(@Field("UserID") userId: Int, @Field("Content") feedback: String): Observable<Result<Boolean>>

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @Headers("docode:1002")
    @POST("/Api/UserApi.ashx")
    fun changePassword(@Field("UserID") userId: Int, @Field("OldPwd") oldPassword: String, @Field("NewPwd") newPassword: String): Observable<Result<Boolean>>
}
