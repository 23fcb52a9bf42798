/*
 * Declares a View with no extra methods, and a Model that logs in with account and password,
 * returning a Result of User. It also pages GitHubUser records after lastItemId.
 */
package com.taltezo.mvparms.towel.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.GitHubUser
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.model.entity.User
import io.reactivex.Observable

interface UserContract {
    interface View : IView

    interface Model : IModel {
        fun login(account: String, password: String): Observable<Result<User>>
        fun getUsers(lastItemId: Int): Observable<Result<List<GitHubUser>>>
    }
}
