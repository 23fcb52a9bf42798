/*
 * Holds the order detail view from construction and supplies the view, its model as the contract
 * type, a layout manager and two message adapters. None of these methods caches a value, so every
 * call except getView creates new objects.
 */
package com.taltezo.mvparms.towel.di.factory

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.taltezo.mvparms.towel.mvp.contract.DyeOrderDetailContract
import com.taltezo.mvparms.towel.mvp.model.DyeOrderDetailModel
import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeMessageListAdapter
import com.taltezo.mvparms.towel.mvp.ui.adapter.NoDyeMessageListAdapter

class DyeOrderDetailModule(private val view: DyeOrderDetailContract.View) {
    fun getView(): DyeOrderDetailContract.View {
        return view
    }

    fun provideDyeOrderDetailModel(model: DyeOrderDetailModel): DyeOrderDetailContract.Model {
        return model
    }

    /**
     * A new vertical LinearLayoutManager is built on the view's activity each call, so getActivity
     * must return a usable context by then.
     */
    fun provideLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(view.getActivity())
    }

    fun provideDyeMessageAdapter(): DyeMessageListAdapter {
        return DyeMessageListAdapter(mutableListOf())
    }

    /**
     * Like the dye adapter above, this one is built on its own empty list.
     */
    fun provideNoDyeMessageAdapter(): NoDyeMessageListAdapter {
        return NoDyeMessageListAdapter(mutableListOf())
    }
}
