/*
 * Parses strings into Int, Long or Double and returns zero of that type when the text is not a
 * valid number, so a failed parse and a real zero look the same.
 */
package com.taltezo.mvparms.towel.app.prefs

object StringUtils {
    fun parseInt(str: String): Int {
        var result = 0
        try {
            result = Integer.parseInt(str)
        } catch (e: NumberFormatException) {
        }

        return result
    }

    fun parseLong(str: String): Long {
        var result = 0L

        try {
            result = java.lang.Long.parseLong(str)
        } catch (e: NumberFormatException) {
        }

        return result
    }

    fun parseDouble(str: String): Double {
        var result = 0.0
        try {

            result = java.lang.Double.parseDouble(str)
        } catch (e: NumberFormatException) {
        }

        return result
    }
}
