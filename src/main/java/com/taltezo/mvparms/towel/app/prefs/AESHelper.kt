/*
 * Decrypts Base64 text with AES in CBC mode with PKCS5 padding. The key is the ASCII bytes of key,
 * and the IV is the bytes of vector. Any failure, such as bad Base64, a wrong key or IV length, or
 * a padding mismatch, is caught, and an empty string is returned instead of an exception.
 */
package com.taltezo.mvparms.towel.app.prefs

import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * @description AES工具类
 */
object AESHelper {
    private const val sKey = "YOUR_AES_KEY_16B"
    private const val ivParameter = "2018016666666666"

    fun decrypt(data: String, key: String, vector: String): String {
        var result = ""
        try {
            // AES accepts only 16, 24 or 32 byte keys, and CBC needs a 16 byte IV; other sizes
            // make init throw.
            val rawKey = key.toByteArray(Charset.forName("ASCII"))
            val skeySpec = SecretKeySpec(rawKey, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val iv = IvParameterSpec(vector.toByteArray())
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
            val encrypted = Base64Helper.decode(data)
            val bytes = cipher.doFinal(encrypted)
            result = String(bytes, Charset.forName("utf-8"))
        } catch (e: Exception) {
            return ""
        }
        return result
    }
}
