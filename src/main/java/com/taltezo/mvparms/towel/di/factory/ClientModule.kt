/*
 * Keeps the client view passed in at construction and returns that same instance, and hands back a
 * ClientModel typed as the contract's Model.
 */
package com.taltezo.mvparms.towel.di.factory

import com.taltezo.mvparms.towel.mvp.contract.ClientContract
import com.taltezo.mvparms.towel.mvp.model.ClientModel

class ClientModule(private val view: ClientContract.View) {
    fun getView(): ClientContract.View {
        return view
    }

    fun provideClientModel(model: ClientModel): ClientContract.Model {
        return model
    }
}
