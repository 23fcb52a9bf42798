/*
 * Converts RSA keys to and from an RSAKeyValue XML text in which each key number is a
 * Base64Helper-encoded big-endian byte string. The writers read the numbers from the key, strip
 * BigInteger's sign byte with trimLeadingZero and append fixed element names. The readers parse
 * the XML, take the first element with each name, decode it as an unsigned number and rebuild the
 * key through the RSA KeyFactory. The output of privateKeyToXML also carries the public Modulus
 * and Exponent, so either reader accepts it.
 */
package com.taltezo.mvparms.towel.app.security.interop

import com.taltezo.mvparms.towel.app.prefs.Base64Helper

import java.io.ByteArrayInputStream
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.interfaces.RSAPrivateCrtKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.RSAPrivateCrtKeySpec
import java.security.spec.RSAPublicKeySpec

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

import org.xml.sax.InputSource

object XmlKeyBuilder {

    fun publicKeyToXML(key: PublicKey): String {
        // Keys of any other type give an empty string rather than an error.
        if (key is RSAPublicKey) {
            val modulusBigIntegers = key.modulus.toByteArray()

            val sbPublicKey = StringBuilder()
            sbPublicKey.append("<RSAKeyValue>")
            sbPublicKey.append("<Modulus>").append(Base64Helper.encode(trimLeadingZero(modulusBigIntegers))).append("</Modulus>")
            val exponentBigIntegers = key.publicExponent.toByteArray()
            sbPublicKey.append("<Exponent>").append(Base64Helper.encode(trimLeadingZero(exponentBigIntegers))).append("</Exponent>")
            sbPublicKey.append("</RSAKeyValue>")
            return sbPublicKey.toString()
        } else {
            return ""
        }
    }

    // Drops the sign byte that BigInteger.toByteArray() may put in front
    private fun trimLeadingZero(key: ByteArray): ByteArray {
        // Example: a 2048-bit modulus with its top bit set comes out as 257 bytes starting with 0
        // and is cut to 256. Exponent 65537 is bytes 01 00 01 and is left as it is. The size check
        // keeps a lone zero byte for the value 0.
        if (key[0].toInt() == 0 && key.size > 1) {
            val newKey = ByteArray(key.size - 1)
            System.arraycopy(key, 1, newKey, 0, newKey.size)
            return newKey
        }
        return key
    }

    fun privateKeyToXML(key: PrivateKey): String {
        // Only CRT-form private keys are written, since the P, Q, DP, DQ and InverseQ elements
        // need the prime factors. Other private keys give an empty string.
        if (key is RSAPrivateCrtKey) {
            val modulusBigIntegers = key.modulus.toByteArray()
            val exponentBigIntegers = key.publicExponent.toByteArray()
            val primeBigIntegers1 = key.primeP.toByteArray()
            val primeBigIntegers2 = key.primeQ.toByteArray()
            val exponentBigIntegers1 = key.primeExponentP.toByteArray()
            val exponentBigIntegers2 = key.primeExponentQ.toByteArray()
            val coefficientBigIntegers = key.crtCoefficient.toByteArray()
            val privateExponentBigIntegers = key.privateExponent.toByteArray()

            val sbPublicKey = StringBuilder()
            sbPublicKey.append("<RSAKeyValue>")
            sbPublicKey.append("<Modulus>").append(Base64Helper.encode(trimLeadingZero(modulusBigIntegers))).append("</Modulus>")
            sbPublicKey.append("<Exponent>").append(Base64Helper.encode(trimLeadingZero(exponentBigIntegers))).append("</Exponent>")
            sbPublicKey.append("<P>").append(Base64Helper.encode(trimLeadingZero(primeBigIntegers1))).append("</P>")
            sbPublicKey.append("<Q>").append(Base64Helper.encode(trimLeadingZero(primeBigIntegers2))).append("</Q>")
            sbPublicKey.append("<DP>").append(Base64Helper.encode(trimLeadingZero(exponentBigIntegers1))).append("</DP>")
            sbPublicKey.append("<DQ>").append(Base64Helper.encode(trimLeadingZero(exponentBigIntegers2))).append("</DQ>")
            sbPublicKey.append("<InverseQ>").append(Base64Helper.encode(trimLeadingZero(coefficientBigIntegers))).append("</InverseQ>")
            sbPublicKey.append("<D>").append(Base64Helper.encode(trimLeadingZero(privateExponentBigIntegers))).append("</D>")
            sbPublicKey.append("</RSAKeyValue>")
            return sbPublicKey.toString()
        } else {
            return ""
        }
    }

    fun xmlToPublicKey(key: String): PublicKey? {
        // Carriage returns and line feeds are removed everywhere, including inside the Base64
        // text, so line-wrapped values reach the decoder as one run of characters.
        val xml = Regex("\n").replace(Regex("\r").replace(key, ""), "")
        val dbf = DocumentBuilderFactory.newInstance()
        // Refuse DTDs so the key XML cannot pull in external entities
        try {
            // If the parser does not support this feature, the exception is swallowed and parsing
            // goes on with only entity expansion turned off.
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
        } catch (e: ParserConfigurationException) {
        }
        dbf.isExpandEntityReferences = false
        val builder = dbf.newDocumentBuilder()
        val inputstream = ByteArrayInputStream(xml.toByteArray(Charset.forName("utf-8")))
        // Malformed XML makes parse throw, and this method does not catch it. Only key generation
        // below is turned into a null result.
        val doc = builder.parse(InputSource(inputstream))

        // getElementsByTagName searches all descendants and item(0) takes the first match. A
        // missing element gives a null node, so reading textContent throws instead of returning
        // null.
        val sModulus = doc.documentElement.getElementsByTagName("Modulus").item(0).textContent
        val sExponent = doc.documentElement.getElementsByTagName("Exponent").item(0).textContent

        val bModulus = Base64Helper.decode(sModulus)
        // Signum 1 reads the bytes as a positive number, which is why the writers can drop the
        // sign byte.
        val modulus = BigInteger(1, bModulus)
        val bExponent = Base64Helper.decode(sExponent)
        val exponent = BigInteger(1, bExponent)

        val rsaKeySpec = RSAPublicKeySpec(modulus, exponent)
        try {
            // Any exception from the key factory, such as a spec it rejects, becomes a null
            // result.
            return KeyFactory.getInstance("RSA").generatePublic(rsaKeySpec)
        } catch (e: Exception) {
            return null
        }
    }

    fun xmlToPrivateKey(key: String): PrivateKey? {
        val xml = Regex("\n").replace(Regex("\r").replace(key, ""), "")
        val dbf = DocumentBuilderFactory.newInstance()
        // Refuse DTDs so the key XML cannot pull in external entities
        try {
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
        } catch (e: ParserConfigurationException) {
        }
        dbf.isExpandEntityReferences = false
        val builder = dbf.newDocumentBuilder()
        val inputstream = ByteArrayInputStream(xml.toByteArray(Charset.forName("utf-8")))
        val doc = builder.parse(InputSource(inputstream))

        val sModulus = doc.documentElement.getElementsByTagName("Modulus").item(0).textContent
        val sExponent = doc.documentElement.getElementsByTagName("Exponent").item(0).textContent
        // Tag matching is by exact name, so looking up D does not pick up the DP or DQ elements.
        val sD = doc.documentElement.getElementsByTagName("D").item(0).textContent
        val sP = doc.documentElement.getElementsByTagName("P").item(0).textContent
        val sQ = doc.documentElement.getElementsByTagName("Q").item(0).textContent
        val sDP = doc.documentElement.getElementsByTagName("DP").item(0).textContent
        val sDQ = doc.documentElement.getElementsByTagName("DQ").item(0).textContent
        val sInverseQ = doc.documentElement.getElementsByTagName("InverseQ").item(0).textContent

        val modulus = BigInteger(1, Base64Helper.decode(sModulus))
        val exponent = BigInteger(1, Base64Helper.decode(sExponent))
        val d = BigInteger(1, Base64Helper.decode(sD))
        val p = BigInteger(1, Base64Helper.decode(sP))
        val q = BigInteger(1, Base64Helper.decode(sQ))
        val dp = BigInteger(1, Base64Helper.decode(sDP))
        val dq = BigInteger(1, Base64Helper.decode(sDQ))
        val inverseQ = BigInteger(1, Base64Helper.decode(sInverseQ))

        // The spec takes its arguments in a different order from the XML: modulus, public
        // exponent, private exponent D, then P, Q, DP, DQ, and InverseQ as the CRT coefficient.
        val rsaKeySpec = RSAPrivateCrtKeySpec(modulus, exponent, d, p, q, dp, dq, inverseQ)
        try {
            // As in xmlToPublicKey, only failures from the key factory become null.
            return KeyFactory.getInstance("RSA").generatePrivate(rsaKeySpec)
        } catch (e: Exception) {
            return null
        }
    }
}
