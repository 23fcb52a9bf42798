/*
 * Sends one HTML e-mail described by a MailSenderInfo through JavaMail. A new Session is built
 * from the info's properties, with a MyAuthenticator only when validation is requested. A
 * MimeMessage with a single recipient and a one-part HTML multipart is then handed to
 * Transport.send.
 */
package com.taltezo.mvparms.towel.app.mail

import java.util.Date
import java.util.Properties
import javax.mail.Address
import javax.mail.Message
import javax.mail.MessagingException
import javax.mail.Multipart
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart

class SimpleMailSender {
    /**
     * 以HTML格式发送邮件
     *
     * @param mailInfo 待发送的邮件信息
     * @return 发送成功返回true，否则返回false
     */
    fun sendHtmlMail(mailInfo: MailSenderInfo): Boolean {
        // 判断是否需要身份认证
        val authenticator: MyAuthenticator? = if (mailInfo.isValidate) {
            // 如果需要身份认证，则创建一个密码验证器
            val userName = mailInfo.userName!!
            // With isValidate set, userName and password must be non-null; this runs outside the
            // try, so a null ends the call with an exception rather than false.
            val password = mailInfo.password!!
            MyAuthenticator(userName, password)
        } else {
            null
        }
        // 根据邮件会话属性和密码验证器构造一个发送邮件的session
        val sendMailSession: Session = Session.getInstance(mailInfo.properties, authenticator)
        try {
            // 根据session创建一个邮件消息
            val mailMessage: Message = MimeMessage(sendMailSession)
            // 创建邮件发送者地址
            val from: Address = InternetAddress(mailInfo.fromAddress!!)
            // 设置邮件消息的发送者
            mailMessage.setFrom(from)
            // 创建邮件的接收者地址，并设置到邮件消息中
            val to: Address = InternetAddress(mailInfo.toAddress!!)
            // setRecipient keeps exactly one TO address, replacing any already set.
            mailMessage.setRecipient(Message.RecipientType.TO, to)
            // 设置邮件消息的主题
            mailMessage.setSubject(mailInfo.subject)
            // 设置邮件消息发送的时间
            mailMessage.sentDate = Date()
            //MimeMultipart类是一个容器类，包含MimeBodyPart类型的对象
            val mainPart: Multipart = MimeMultipart()
            // 创建一个包含HTML内容的MimeBodyPart
            val html = MimeBodyPart()
            // 设置HTML内容
            html.setContent(mailInfo.content, "text/html; charset=utf-8")
            mainPart.addBodyPart(html)
            // 将MimeMultipart对象设置为邮件内容
            mailMessage.setContent(mainPart)
            // 发送邮件
            Transport.send(mailMessage)
            return true
        } catch (ex: MessagingException) {
            // Malformed addresses and send failures are MessagingExceptions, so they end here and
            // the method returns false.
            ex.printStackTrace()
        }
        return false
    }

}
