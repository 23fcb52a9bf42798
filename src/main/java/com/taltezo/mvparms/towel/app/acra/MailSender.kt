/*
 * Turns an ACRA crash report into an HTML email. send fills a MailConfig with SMTP settings,
 * sender credentials read from PreferenceHelper, and a subject stamped with the current time,
 * phone model and Android version. It then passes the config to SimpleMailSender.sendHtmlMail. The
 * body comes from getContent, which writes every ReportField as a row of a two-column table. Each
 * value goes through formatJson, which re-indents only strings that isJson accepts as a JSON
 * object.
 */
package com.taltezo.mvparms.towel.app.acra

import android.content.Context
import com.taltezo.mvparms.towel.app.mail.MailConfig
import com.taltezo.mvparms.towel.app.mail.SimpleMailSender
import com.taltezo.mvparms.towel.app.prefs.PreferenceHelper
import java.text.SimpleDateFormat
import java.util.Date
import org.acra.ReportField
import org.acra.data.CrashReportData
import org.acra.sender.ReportSender
import org.acra.sender.ReportSenderException
import org.json.JSONObject

/**
 * @description 自定义奔溃信息邮件发送者
 */
class MailSender : ReportSender {
    @Throws(ReportSenderException::class)
    override fun send(context: Context, errorContent: CrashReportData) {
        // A new formatter is built on each send, and it is used only for the timestamp in the
        // subject.
        val formatter = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
        val curDate = Date(System.currentTimeMillis())
        val mailConfig = MailConfig().apply {
            host = "smtp.qq.com"
            port = "465"
            isAuth = true
            // 发件账号和密码取自保存的设置，不写在程序里
            username = PreferenceHelper.getInstance().getString("mailUsername", "")
            password = PreferenceHelper.getInstance().getString("mailPassword", "")
            from = "crash-sender@mail.example"
            to = "crash-receiver@mail.example"
            // The two device values are looked up by string key, and Kotlin's string template
            // prints "null" for any key that get does not return.
            subject = "毛巾ERP崩溃信息[${formatter.format(curDate)}]" +
                    " [${errorContent.get("PHONE_MODEL")}]" +
                    " [${errorContent.get("ANDROID_VERSION")}]"
            content = getContent(errorContent)
        }
        SimpleMailSender().sendHtmlMail(mailConfig)
    }

    private fun getContent(errorContent: CrashReportData): String = buildString {
        append("<table border=\"1\">")
        append("  <tr>    <th>信息</th>    <th>详情</th>  </tr>")
        //遍历
        for (obj in ReportField.values()) {
            val key = obj.name
            val value = errorContent.getString(obj)
            append("<tr>")
            append("    <td>$key</td>")
            append("    <td>${formatJson(value,true)}</td>")
            append("</tr>")
        }
        append("</table>")
    }

    /**
     * 格式化json字符串
     * @param jsonStr 需要格式化的json串
     * @return 格式化后的json串
     */
    private fun formatJson(jsonStr: String, html: Boolean): String = buildString {
        // Only text that parses as a whole JSON object is re-indented; anything else is appended
        // unchanged.
        if (isJson(jsonStr)) {
            //缩进层次
            var tabCount = 0
            for (i in jsonStr.indices) {
                val c = jsonStr[i]
                when (c) {
                    '{', '[' -> {
                        append(c)
                        if (html) {
                            append("<br>")
                        } else {
                            append('\n')
                        }
                        tabCount++
                        for (j in 0 until tabCount) {
                            if (html) {
                                append("&#9;")//水平制表符
                            } else {
                                append('\t')
                            }
                        }
                    }
                    ']', '}' -> {
                        if (html) {
                            append("<br>")//换行
                        } else {
                            append('\n')
                        }
                        tabCount--
                        for (j in 0 until tabCount) {
                            if (html) {
                                append("&#9;")//水平制表符
                            } else {
                                append('\t')
                            }
                        }
                        append(c)
                    }
                    ',' -> {
                        append(c)
                        if (html) {
                            append("<br>")
                        } else {
                            append('\n')
                        }
                        for (j in 0 until tabCount) {
                            if (html) {
                                append("&#9;")//水平制表符
                            } else {
                                append('\t')
                            }
                        }
                    }
                    else -> append(c)
                }
            }
        } else {
            append(jsonStr)
        }
    }

    /**
     * 判断是否是json
     */
    private fun isJson(string: String): Boolean {
        // This succeeds only for a JSON object, so a top-level array such as [1] is treated as
        // plain text.
        return try {
            JSONObject(string)
            true
        } catch (e: Exception) {
            false
        }
    }

}
