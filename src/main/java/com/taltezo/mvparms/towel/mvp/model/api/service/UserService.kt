package com.taltezo.mvparms.towel.mvp.model.api.service

import com.taltezo.mvparms.towel.mvp.model.entity.GitHubUser
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.model.entity.User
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
     * 登录: the isLogin header makes GlobalHttpHandlerImpl send a new public key and read the
     * encrypted reply.
     */
    @FormUrlEncoded
    @Headers("docode:1001", "isLogin:true")
    @POST("/Api/UserApi.ashx")
    fun login(@Field("Account") account: String, @Field("Password") password: String): Observable<Result<User>>

    /**
     * 用户列表, a page after lastItemId (-1: the first page)
     */
    @FormUrlEncoded
    @Headers("docode:1004")
    @POST("/Api/UserApi.ashx")
    fun getUserList(@Field("lastItemId") lastItemId: Int): Observable<Result<List<GitHubUser>>>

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
