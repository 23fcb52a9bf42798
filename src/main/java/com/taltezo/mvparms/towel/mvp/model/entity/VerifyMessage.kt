package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A transfer or stock-check sheet waiting for approval.
 */
class VerifyMessage {
    var autoid: Int = 0
}
