/*
 * Hands out the dye receive screen's objects, all tied to the view given to the constructor. The
 * layout manager is built from that view's activity at call time.
 */
package com.taltezo.mvparms.towel.di.factory

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.taltezo.mvparms.towel.mvp.contract.DyeReceiveContract
import com.taltezo.mvparms.towel.mvp.model.DyeReceiveModel
import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeReceiveListAdapter

/**
 * Supplies the dye receive screen's view, model, list manager and adapter.
 */
class DyeReceiveModule(private val view: DyeReceiveContract.View) {
    fun getView(): DyeReceiveContract.View = view

    /**
     * Returns the injected model unchanged, typed as the contract interface.
     */
    fun provideDyeReceiveModel(model: DyeReceiveModel): DyeReceiveContract.Model = model

    /**
     * LinearLayoutManager with only a context lays items out vertically; each call makes a new
     * one.
     */
    fun provideLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(view.getActivity())

    /**
     * Each call gives an adapter over a new, empty list.
     */
    fun provideDyeReceiveAdapter(): DyeReceiveListAdapter = DyeReceiveListAdapter(mutableListOf())
}
