/*
 * Renames MailSenderInfo's server, auth, user and address fields. Each property reads and writes
 * the inherited field, so host and mailServerHost are one value and this class adds no state.
 */
package com.taltezo.mvparms.towel.app.mail

/**
 * 邮件配置：以 host、port、isAuth、username、from、to 的名字设置 MailSenderInfo 的同一份值
 */
class MailConfig : MailSenderInfo() {
    var host: String
        get() = mailServerHost
        set(value) {
            mailServerHost = value
        }
    var port: String
        get() = mailServerPort
        set(value) {
            mailServerPort = value
        }
    /**
     * Feeds mail.smtp.auth in the inherited properties.
     */
    var isAuth: Boolean
        get() = isValidate
        set(value) {
            isValidate = value
        }
    var username: String?
        get() = userName
        set(value) {
            userName = value
        }
    var from: String?
        get() = fromAddress
        set(value) {
            fromAddress = value
        }
    var to: String?
        get() = toAddress
        set(value) {
            toAddress = value
        }
}
