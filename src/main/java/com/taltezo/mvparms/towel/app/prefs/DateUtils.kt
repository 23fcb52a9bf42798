/*
 * Holds date pattern strings and millisecond unit sizes; DateToStr formats a Date with any pattern
 * passed in.
 */
package com.taltezo.mvparms.towel.app.prefs

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

/**
 * android时间相关的工具类
 *
 */
class DateUtils {
    companion object {
        val DF_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"
        val DF_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm"
        val DF_YYYY_MM_DD = "yyyy-MM-dd"
        //hh为12小时制，HH为24小时制
        val DF_HH_MM_SS = "HH:mm:ss"
        val DF_HH_MM = "HH:mm"
        private val minute = 60 * 1000L// 1分钟的毫秒数
        private val hour = 60 * minute// 1小时的毫秒数
        private val day = 24 * hour// 1天的毫秒数
        /**
         * Months are a fixed 31 days, so a year here is 12 × 31 = 372 days.
         */
        private val month = 31 * day// 月的毫秒数
        private val year = 12 * month// 年的毫秒数
        /**
         * Shared and replaced on every DateToStr call; reading it before the first call throws
         * because it is lateinit.
         */
        internal lateinit var format: SimpleDateFormat

        @SuppressLint("SimpleDateFormat")
        fun DateToStr(date: Date, formater: String): String {
            format = SimpleDateFormat(formater)
            return format.format(date)
        }
    }
}
