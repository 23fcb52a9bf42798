/*
 * Dagger module for the main screen that returns the View it was built with and exposes MainModel
 * under the contract's Model interface.
 */
package com.taltezo.mvparms.towel.di.factory

import com.taltezo.mvparms.towel.mvp.contract.MainContract
import com.taltezo.mvparms.towel.mvp.model.MainModel
import dagger.Module
import dagger.Provides

@Module
class MainModule(private val view: MainContract.View) {

    @Provides
    fun provideMainView(): MainContract.View {
        return view
    }

    @Provides
    fun provideMainModel(model: MainModel): MainContract.Model {
        return model
    }

}
