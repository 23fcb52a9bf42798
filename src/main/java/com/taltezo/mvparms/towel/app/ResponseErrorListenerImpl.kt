/*
 * Turns any error from the network layer into a short toast message, choosing the text by the
 * throwable's type and, for HTTP errors, by the status code.
 */
package com.taltezo.mvparms.towel.app

import android.content.Context
import android.net.ParseException
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.jess.arms.utils.ToastUtils
import timber.log.Timber
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener
import org.json.JSONException
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ResponseErrorListenerImpl : ResponseErrorListener {
    override fun handleResponseError(context: Context, t: Throwable) {
        Timber.tag("Catch-Error").w("捕获到异常：%s", t.message)
        // Keeps the unknown-error text when no branch below matches; branches are tested in order
        // and the first match wins.
        var errorMsg = "未知错误"
        if (t is UnknownHostException) {
            errorMsg = "网络不可用"
        } else if (t is SocketTimeoutException) {
            errorMsg = "请求网络超时"
        } else if (t is HttpException) {
            // HTTP failures are described by status code rather than by exception type.
            errorMsg = convertStatusCode(t)
        } else if (t is JsonParseException || t is ParseException || t is JSONException || t is JsonIOException) {
            errorMsg = "数据解析错误"
        } else if (t is IllegalStateException) {
            errorMsg = "服务端返回数据有误"
        }
        ToastUtils.toast(errorMsg)
    }

    private fun convertStatusCode(httpException: HttpException): String {
        val msg: String
        if (httpException.code() == 500) {
            msg = "服务器发生错误"
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在"
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝"
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面"
        } else {
            // Codes without a fixed text, such as 401, fall back to the exception's own message().
            msg = httpException.message()
        }
        return msg


    }
}
