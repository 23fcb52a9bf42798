/*
 * Thin wrappers over Android Base64 with DEFAULT flags, which wrap encoded lines.
 */
package com.taltezo.mvparms.towel.app.prefs

import android.util.Base64

object Base64Helper {

    fun encode(data: ByteArray) = String(Base64.encode(data, Base64.DEFAULT))

    fun decode(str: String): ByteArray = Base64.decode(str, Base64.DEFAULT)

}
