package com.taltezo.mvparms.towel.app.security.rsa.decrypt

import com.taltezo.mvparms.towel.app.prefs.Base64Helper
import com.taltezo.mvparms.towel.app.security.rsa.core.KeyFormat
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher

/**
 * Decrypts Base64 text that was encrypted (RSA, PKCS#1 v1.5 padding) with the public half of
 * the given private key.
 */
class RsaDecryptor(private val privateKey: String, private val format: KeyFormat) {

    fun decrypt(data: String): String? {
        val key = when (format) {
            KeyFormat.ASN -> KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64Helper.decode(privateKey)))
        }
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, key)
        return String(cipher.doFinal(Base64Helper.decode(data)), Charsets.UTF_8)
    }
}
