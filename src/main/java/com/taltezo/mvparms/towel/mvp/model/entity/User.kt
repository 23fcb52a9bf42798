package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * The logged-in user, as the login call returns it.
 */
open class User(var autoid: Int = 0, var userName: String = "")
