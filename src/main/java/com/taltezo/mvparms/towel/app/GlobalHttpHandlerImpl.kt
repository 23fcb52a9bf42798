/*
 * Adds a per-login RSA key exchange to HTTP traffic and decrypts the replies. Before a request
 * that carries an isLogin header and a body, a new RSA key pair is saved through SPManager and the
 * public key is sent as the pk header. When a successful response has an ak header, the saved
 * private key decrypts ak into an AES key. That key, together with the ik header, decrypts the
 * body, and the response is rebuilt with the plaintext and without pk, ak and ik. Decryption
 * therefore depends on onHttpRequestBefore having saved androidPrivateKey first.
 */
package com.taltezo.mvparms.towel.app

import android.content.Context
import android.text.TextUtils
import com.jess.arms.http.GlobalHttpHandler
import com.taltezo.mvparms.towel.app.prefs.AESHelper
import com.taltezo.mvparms.towel.app.prefs.SPManager
import com.taltezo.mvparms.towel.app.security.rsa.core.KeyFormat
import com.taltezo.mvparms.towel.app.security.rsa.decrypt.RsaDecryptor
import com.taltezo.mvparms.towel.app.security.rsa.keygen.RsaKeyGenerator
import timber.log.Timber
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import org.xml.sax.SAXException
import java.io.IOException
import java.net.URLEncoder
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.xml.parsers.ParserConfigurationException

class GlobalHttpHandlerImpl(private val context: Context) : GlobalHttpHandler {

    override fun onHttpResultResponse(httpResult: String?, chain: Interceptor.Chain, response: Response): Response {
        // Error responses skip decryption and reach the caller untouched.
        if (!response.isSuccessful) {
            return response
        }
        val serverPublicKey = response.header("pk")
        val ak = response.header("ak")
        val ik = response.header("ik")

        //当报文头中没有ak字段时，不需要做处理，直接返回
        if (!TextUtils.isEmpty(ak)) {
            if (!TextUtils.isEmpty(serverPublicKey)) {
                //本地存储服务器端推送过来的公钥
                SPManager.getInstance().putString("serverPublicKey", serverPublicKey)
            }
            // Reads the key saved by onHttpRequestBefore; if none was ever saved, the empty
            // default goes to RsaDecryptor.
            val privateKey = SPManager.getInstance().getString("androidPrivateKey", "")
            val clientRsa = RsaDecryptor(privateKey, KeyFormat.ASN)
            try {
                //用本地私钥解密ak，得到AES密钥
                val secretKey = clientRsa.decrypt(ak!!)
                // A null or empty AES key leaves the body as it came, still encrypted.
                if (secretKey.isNullOrEmpty()) {
                    return response
                }
                // A null httpResult is decrypted as an empty string, with ik as the third AES
                // argument.
                val content = AESHelper.decrypt(httpResult ?: "", secretKey, ik!!)
                Timber.d("明文=%s", content)
                val responseBody =
                    ResponseBody.create(response.body()!!.contentType(), content)
                val headersBuilder = response.headers().newBuilder()
                headersBuilder.removeAll("pk")
                headersBuilder.removeAll("ak")
                headersBuilder.removeAll("ik")
                val resHeaders = headersBuilder.build()
                return response.newBuilder().headers(resHeaders)
                    .body(responseBody)
                    .build()
            } catch (e: IOException) {
                // Each listed crypto or parsing failure prints its trace and falls through to the
                // final return, which hands back the original response.
                e.printStackTrace()
            } catch (e: IllegalBlockSizeException) {
                e.printStackTrace()
            } catch (e: BadPaddingException) {
                e.printStackTrace()
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
            } catch (e: InvalidKeySpecException) {
                e.printStackTrace()
            } catch (e: SAXException) {
                e.printStackTrace()
            } catch (e: ParserConfigurationException) {
                e.printStackTrace()
            }
        }
        return response
    }

    override fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request {
        //以下代码是当请求需要登录且有body参数时，生成新的密钥对并存储，将公钥经URLEncoder编码后，添加到header，值对应键pk
        //然后将原始请求body作为新的request body返回，这样就可以将公钥传至后端
        val original: RequestBody? = request.body() // 获得请求的参数信息
        // Only requests with a non-empty isLogin header and a body get a key; others pass on
        // unchanged. The new request is built from chain.request(), keeping its method and the
        // original body, and adds the URL-encoded public key.
        return if (!TextUtils.isEmpty(request.header("isLogin")) && null != original) {

            // Every qualifying request overwrites both saved keys, so a reply is decrypted with
            // the key from the latest such request.
            val keyPairs = RsaKeyGenerator.instance.generateKeyPair(KeyFormat.ASN)
            val privateKey = keyPairs.privateKey
            val publicKey = keyPairs.publicKey
            SPManager.getInstance().putString("androidPublicKey", publicKey)
            SPManager.getInstance().putString("androidPrivateKey", privateKey)

            //增加pk参数, 报文头
            chain.request().newBuilder().addHeader("pk", URLEncoder.encode(publicKey))
                .method(chain.request().method(), original).build()
        } else request
    }
}
