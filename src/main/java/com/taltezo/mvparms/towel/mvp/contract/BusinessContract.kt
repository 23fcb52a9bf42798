/*
 * Declares a View that exposes only a nullable fragment context, and a Model with nothing beyond
 * IModel.
 */
package com.taltezo.mvparms.towel.mvp.contract

import android.content.Context
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface BusinessContract {
    interface View : IView {
        val fragmentContext: Context?
    }

    interface Model : IModel
}
