/*
 * Declares a back-press callback for fragments that answers with a Boolean.
 */
package com.taltezo.mvparms.towel.app

//Fragment返回事件处理接口
interface FragmentBackHandler{
    fun onBackPressed() : Boolean
}
