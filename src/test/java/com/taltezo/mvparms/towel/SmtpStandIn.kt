// Stand-in for a mail server (test code only): SMTP over implicit TLS, records each login and each mail it receives.
package com.taltezo.mvparms.towel

import org.subethamail.smtp.auth.PlainAuthenticationHandlerFactory
import org.subethamail.smtp.auth.UsernamePasswordValidator
import org.subethamail.smtp.helper.SimpleMessageListener
import org.subethamail.smtp.helper.SimpleMessageListenerAdapter
import org.subethamail.smtp.server.SMTPServer
import java.io.File
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.security.KeyStore
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList
import javax.mail.Session
import javax.mail.internet.MimeMessage
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/** Listens on 127.0.0.1:[port] with the build's self-signed key (target/test-net/smtp.jks, see android-prepare.sh). */
class SmtpStandIn(port: Int) {
    /** user name and password of each login */
    val logins = CopyOnWriteArrayList<Pair<String, String>>()
    /** envelope sender, recipient and the message of each mail */
    val mails = CopyOnWriteArrayList<Triple<String, String, MimeMessage>>()

    private val listener = object : SimpleMessageListener {
        // Every sender and recipient is accepted, so each mail reaches deliver.
        override fun accept(from: String, recipient: String) = true

        override fun deliver(from: String, recipient: String, data: InputStream) {
            // The data is parsed into a MimeMessage right away. A session with empty properties is
            // enough for parsing.
            mails += Triple(from, recipient, MimeMessage(Session.getInstance(Properties()), data))
        }
    }
    /**
     * The validator records the pair and never throws, so every login succeeds.
     */
    private val validator = UsernamePasswordValidator { user, password -> logins += user to password }

    private val server = object : SMTPServer(SimpleMessageListenerAdapter(listener), PlainAuthenticationHandlerFactory(validator)) {
        // The socket speaks TLS from its first byte, using the key from the JKS file. The path is
        // relative to the working directory, and a missing file throws once the server starts.
        override fun createServerSocket(): ServerSocket {
            val keys = KeyStore.getInstance("JKS")
            File("target/test-net/smtp.jks").inputStream().use { keys.load(it, PASSWORD) }
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            kmf.init(keys, PASSWORD)
            val ssl = SSLContext.getInstance("TLS")
            // Null trust managers and randomness take the JSSE defaults.
            ssl.init(kmf.keyManagers, null, null)
            return ssl.serverSocketFactory.createServerSocket().apply {
                // Set before bind, so a port a just-stopped server used can be bound again at
                // once.
                reuseAddress = true
                bind(InetSocketAddress(bindAddress, getPort()))
            }
        }
    }.apply {
        // Loopback only: the server is reachable from this machine alone.
        bindAddress = InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1))
        setPort(port)
        // STARTTLS is not offered, since the connection is already encrypted.
        hideTLS = true
    }

    /**
     * The key file is read here, when the socket is created, not at construction.
     */
    fun start() = server.start()

    fun stop() = server.stop()

    private companion object {
        // Opens both the key store and the key inside it.
        val PASSWORD = "changeit".toCharArray()
    }
}
