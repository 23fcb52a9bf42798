/*
 * Holds the app update endpoint and two integer request status codes.
 */
package com.taltezo.mvparms.towel.mvp.model.api

object Api {
    const val APP_UPDATE = "http://www.update-host.example/towel/update"

    const val RequestSuccess=200
    const val RequestSuccessAndNoMore=101
}
