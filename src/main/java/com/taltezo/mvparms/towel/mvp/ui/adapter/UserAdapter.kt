/*
 * Shows GitHubUser items in a list. Every row inflates recycle_list, whatever its view type, and
 * is bound through a UserItemHolder made from the inflated view.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import android.view.View
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.GitHubUser
import com.taltezo.mvparms.towel.mvp.ui.holder.UserItemHolder

class UserAdapter(infos: List<GitHubUser>) : DefaultAdapter<GitHubUser>(infos) {

    override fun getHolder(v: View, viewType: Int): BaseHolder<GitHubUser> {
        return UserItemHolder(v)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.recycle_list
    }

}
