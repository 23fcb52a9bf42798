package com.taltezo.mvparms.towel.app.security.rsa.core

/**
 * How an RSA key is written as text. ASN: Base64 of the DER encoding (X.509 for a public key,
 * PKCS#8 for a private one).
 */
enum class KeyFormat {
    ASN
}
