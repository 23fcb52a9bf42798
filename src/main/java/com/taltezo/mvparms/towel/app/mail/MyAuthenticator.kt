/*
 * Gives JavaMail one fixed user name and password whenever a mail session asks for authentication.
 */
package com.taltezo.mvparms.towel.app.mail

import javax.mail.Authenticator
import javax.mail.PasswordAuthentication

class MyAuthenticator(
        username: String,
        password: String
) : Authenticator() {
    private var userName: String? = username
    private var password: String? = password

    override fun getPasswordAuthentication(): PasswordAuthentication {
        return PasswordAuthentication(userName, password);
    }
}
