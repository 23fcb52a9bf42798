/*
 * Checks ACRA's mail sender end to end. The account is written to PreferenceHelper, an SmtpStandIn
 * listens on port 465, and the sender built from ShadowAcra's config sends the same report twice
 * with the password changed in between. The recorded logins are then compared, along with the last
 * mail's envelope, From header, subject and HTML body.
 */
package com.taltezo.mvparms.towel

import com.taltezo.mvparms.towel.app.prefs.PreferenceHelper
import javax.mail.internet.MimeMultipart
import org.acra.ReportField
import org.acra.data.CrashReportData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashMailTest {
    /**
     * The report goes to the sender the app registered with ACRA, which mails it to smtp.qq.com:465
     * with the account saved in the settings; a changed password counts from the next report on.
     */
    @Test
    fun crashReportIsMailedWithTheConfiguredAccount() {
        PreferenceHelper.getInstance().putString("mailUsername", "crash-sender@mail.example")
        PreferenceHelper.getInstance().putString("mailPassword", "smtp-secret-1")
        val smtp = SmtpStandIn(465)
        smtp.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val config = ShadowAcra.config!!
            // single() fails unless exactly one sender factory is configured; the factory is made
            // through its no-argument constructor and asked for a sender.
            val sender = config.reportSenderFactoryClasses().single().getDeclaredConstructor().newInstance().create(app, config)
            val report = CrashReportData().apply {
                put(ReportField.PHONE_MODEL, "Pixel 3")
                put(ReportField.ANDROID_VERSION, "9")
                put(ReportField.STACK_TRACE, IllegalStateException("订单保存失败").stackTraceToString())
            }
            sender.send(app, report)
            PreferenceHelper.getInstance().putString("mailPassword", "smtp-secret-2")
            sender.send(app, report)

            // One login per send, in order, each pairing the same user with the password saved at
            // the time of that send.
            assertEquals(listOf("smtp-secret-1", "smtp-secret-2").map { "crash-sender@mail.example" to it }, smtp.logins)
            val (from, to, mail) = smtp.mails.last()
            assertEquals("crash-sender@mail.example" to "crash-receiver@mail.example", from to to)
            assertEquals("crash-sender@mail.example", mail.from.single().toString())
            // After the fixed prefix comes a bracketed part that must not be empty, then the
            // report's phone model and Android version, each in brackets.
            assertTrue(mail.subject, mail.subject.matches(Regex("毛巾ERP崩溃信息\\[.+] \\[Pixel 3] \\[9]")))
            // The first body part is read as the HTML string.
            val html = (mail.content as MimeMultipart).getBodyPart(0).content as String
            assertTrue(html.contains("<td>PHONE_MODEL</td>    <td>Pixel 3</td>"))
            assertTrue(html.contains(Regex("<td>STACK_TRACE</td>\\s*<td>java.lang.IllegalStateException: 订单保存失败")))
        } finally {
            // The server is stopped in finally so the port is released even when an assertion
            // fails.
            smtp.stop()
        }
    }
}
