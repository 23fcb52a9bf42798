/*
 * Fills a row with a GitHubUser: userName goes in one TextView and autoid, as text, in the other;
 * both views are found once per holder and reused on each bind.
 */
package com.taltezo.mvparms.towel.mvp.ui.holder

import android.view.View
import android.widget.TextView
import com.jess.arms.base.BaseHolder
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.GitHubUser

class UserItemHolder(itemView: View) : BaseHolder<GitHubUser>(itemView) {
    private val name: TextView = itemView.findViewById(R.id.userName)
    private val id: TextView = itemView.findViewById(R.id.userId)

    override fun setData(data: GitHubUser, position: Int) {
        name.text = data.userName
        id.text = data.autoid.toString()
    }
}
