/*
 * Mutable mail settings whose properties getter turns the host, the port and the auth flag into
 * SMTP session keys.
 */
package com.taltezo.mvparms.towel.app.mail

import java.util.Properties

/**
 * 待发送的邮件信息：服务器、登录、收发地址、主题和内容，SimpleMailSender 读取它发送邮件
 */
open class MailSenderInfo {
    // 发送邮件的服务器的地址和端口
    var mailServerHost: String = ""
    var mailServerPort: String = "25"
    // 是否需要身份验证
    var isValidate: Boolean = false
    // 登录邮件发送服务器的用户名和密码
    var userName: String? = null
    var password: String? = null
    // 邮件发送者和接收者的地址
    var fromAddress: String? = null
    var toAddress: String? = null
    // 邮件主题和内容
    var subject: String? = null
    var content: String? = null

    /**
     * 获得邮件会话属性，465 端口走 SSL
     */
    val properties: Properties
        get() = Properties().apply {
            // A new Properties object is built on every read, so it reflects the fields at that
            // moment.
            put("mail.smtp.host", mailServerHost)
            put("mail.smtp.port", mailServerPort)
            put("mail.smtp.auth", isValidate.toString())
            // This is an exact string match: any other port, such as "587", leaves SSL off.
            if (mailServerPort == "465") {
                put("mail.smtp.ssl.enable", "true")
            }
        }
}
