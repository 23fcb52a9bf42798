/*
 * Hands out the Business screen's objects, all tied to the one view given to the constructor. The
 * layout manager reads that view's fragmentContext each time it is built, not at construction.
 */
package com.taltezo.mvparms.towel.di.factory

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.taltezo.mvparms.towel.mvp.contract.BusinessContract
import com.taltezo.mvparms.towel.mvp.model.BusinessModel
import com.taltezo.mvparms.towel.mvp.ui.adapter.MenuAdapter

/**
 * Supplies the Business tab's view, model, grid and menu adapter.
 */
class BusinessModule(private val view: BusinessContract.View) {
    fun getView(): BusinessContract.View = view

    /**
     * Returns the injected model unchanged, typed as the contract interface.
     */
    fun provideBusinessModel(model: BusinessModel): BusinessContract.Model = model

    /**
     * Each call builds a new two-column grid.
     */
    fun provideLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(view.fragmentContext, 2)

    /**
     * Each call gives an adapter over a new, empty list.
     */
    fun provideMenuAdapter(): MenuAdapter = MenuAdapter(mutableListOf())
}
