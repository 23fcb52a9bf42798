/*
 * Declares a contract whose view adds nothing to IView, and whose model changes a user's password
 * from the old and new values and emits a Result holding a Boolean.
 */
package com.taltezo.mvparms.towel.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

interface MeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View : IView {

    }

    interface Model : IModel {
        fun changePassword(userId: Int, oldPassword: String, newPassword: String): Observable<Result<Boolean>>
    }
}
