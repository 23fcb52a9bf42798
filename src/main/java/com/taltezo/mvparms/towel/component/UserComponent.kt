/*
 * Declares two overloaded inject methods, one for LoginActivity and one for UserActivity.
 */
package com.taltezo.mvparms.towel.component

import com.taltezo.mvparms.towel.mvp.ui.activity.LoginActivity
import com.taltezo.mvparms.towel.mvp.ui.activity.UserActivity

interface UserComponent {

    /**
     * Kotlin selects this overload or the next one at compile time from the argument's declared
     * type.
     */
    fun inject(activity: LoginActivity)

    fun inject(activity: UserActivity)

}
