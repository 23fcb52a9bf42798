/*
 * Lets Dagger inject the Me screen's View, passed in when the module is built, and its model typed
 * as MeContract.Model.
 */
package com.taltezo.mvparms.towel.di.factory

import com.taltezo.mvparms.towel.mvp.contract.MeContract
import com.taltezo.mvparms.towel.mvp.model.MeModel
import dagger.Module
import dagger.Provides

@Module
class MeModule(private val view: MeContract.View) {

    @Provides
    fun provideMeView(): MeContract.View {
        return view
    }

    @Provides
    fun provideMeModel(model: MeModel): MeContract.Model {
        return model
    }
}
