/*
 * Gives ACRA a report sender: each create call returns a new MailSender and ignores the context
 * and configuration.
 */
package com.taltezo.mvparms.towel.app.acra

import android.content.Context
import org.acra.config.CoreConfiguration
import org.acra.sender.ReportSender
import org.acra.sender.ReportSenderFactory

/**
 * ACRA 通过它取得崩溃信息的邮件发送者
 */
class MailSenderFactory : ReportSenderFactory {
    override fun create(context: Context, config: CoreConfiguration): ReportSender = MailSender()
}
