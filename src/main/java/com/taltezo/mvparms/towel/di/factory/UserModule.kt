/*
 * Holds the user view and supplies it, a UserModel as the contract type, an empty user list and a
 * user adapter.
 */
package com.taltezo.mvparms.towel.di.factory

import com.taltezo.mvparms.towel.mvp.contract.UserContract
import com.taltezo.mvparms.towel.mvp.model.UserModel
import com.taltezo.mvparms.towel.mvp.model.entity.GitHubUser
import com.taltezo.mvparms.towel.mvp.ui.adapter.UserAdapter

class UserModule {
    /**
     * The only constructor assigns this, so it is never read unset.
     */
    private lateinit var view: UserContract.View

    constructor(view: UserContract.View) {
        this.view = view
    }

    fun provideUserView(): UserContract.View {
        return view
    }

    fun provideUserModel(model: UserModel): UserContract.Model {
        return model
    }

    /**
     * Each call returns a new empty list.
     */
    fun provideUserList(): MutableList<GitHubUser> {
        return mutableListOf()
    }

    /**
     * The adapter gets its own new empty list, not the one provideUserList returns.
     */
    fun provideUserAdapter(): UserAdapter {
        return UserAdapter(mutableListOf())
    }
}
