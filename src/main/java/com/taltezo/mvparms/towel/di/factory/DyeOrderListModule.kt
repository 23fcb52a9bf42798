/*
 * Dagger module for the dye order list screen that returns the View it was built with, binds
 * DyeOrderListModel as the contract's Model, and builds a linear layout manager and an adapter for
 * the list.
 */
package com.taltezo.mvparms.towel.di.factory

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.taltezo.mvparms.towel.mvp.contract.DyeOrderListContract
import com.taltezo.mvparms.towel.mvp.model.DyeOrderListModel
import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeOrderListAdapter
import dagger.Module
import dagger.Provides

@Module
class DyeOrderListModule(private val view: DyeOrderListContract.View) {

    @Provides
    fun getView(): DyeOrderListContract.View {
        return view
    }

    @Provides
    fun provideDyeOrderModel(model: DyeOrderListModel): DyeOrderListContract.Model {
        return model
    }

    @Provides
    fun provideLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(view.getActivity())
    }

    @Provides
    fun provideDyeOrderAdapter(): DyeOrderListAdapter {
        // Each call hands the adapter a fresh, empty ArrayList.
        return DyeOrderListAdapter(ArrayList())
    }
}
