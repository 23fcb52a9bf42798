/*
 * Declares an empty View and Model for the order screen, adding nothing to IView and IModel.
 */
package com.taltezo.mvparms.towel.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface OrderContract {
    interface View : IView

    interface Model : IModel
}
