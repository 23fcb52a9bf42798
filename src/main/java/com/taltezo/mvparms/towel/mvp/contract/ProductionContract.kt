/*
 * Declares an empty model contract and a view whose only addition to IView is a nullable Context.
 */
package com.taltezo.mvparms.towel.mvp.contract

import android.content.Context
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface ProductionContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View : IView {
        val fragmentContext: Context?

    }

    interface Model : IModel{
    }
}
