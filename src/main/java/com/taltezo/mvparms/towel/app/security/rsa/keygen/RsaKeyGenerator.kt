/*
 * Generates RSA key pairs and returns each half as Base64 text of its encoded form; the private
 * constructor makes the companion's instance the sole entry point.
 */
package com.taltezo.mvparms.towel.app.security.rsa.keygen

import com.taltezo.mvparms.towel.app.prefs.Base64Helper
import com.taltezo.mvparms.towel.app.security.rsa.core.KeyFormat
import java.security.KeyPairGenerator

/**
 * Makes a new 1024-bit RSA pair, both keys written in the given format.
 */
class RsaKeyGenerator private constructor() {
    class KeyPairs(val publicKey: String, val privateKey: String)

    fun generateKeyPair(format: KeyFormat): KeyPairs {
        val generator = KeyPairGenerator.getInstance("RSA")
        /**
         * Each call makes a new generator and pair; nothing is kept between calls.
         */
        generator.initialize(1024)
        val pair = generator.generateKeyPair()
        return when (format) {
            KeyFormat.ASN -> KeyPairs(Base64Helper.encode(pair.public.encoded), Base64Helper.encode(pair.private.encoded))
        }
    }

    companion object {
        val instance = RsaKeyGenerator()
    }
}
