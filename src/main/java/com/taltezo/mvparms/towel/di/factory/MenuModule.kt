/*
 * Hands out the Production screen's objects from the view given to the constructor. The grid is
 * built the same way as in BusinessModule, from the view's fragmentContext at call time.
 */
package com.taltezo.mvparms.towel.di.factory

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.taltezo.mvparms.towel.mvp.contract.ProductionContract
import com.taltezo.mvparms.towel.mvp.model.ProductionModel
import com.taltezo.mvparms.towel.mvp.ui.adapter.MenuAdapter

/**
 * Supplies the Production tab's view, model, grid and menu adapter.
 */
class MenuModule(private val view: ProductionContract.View) {
    fun provideView(): ProductionContract.View = view

    /**
     * Returns the model unchanged, typed as the contract.
     */
    fun provideModel(model: ProductionModel): ProductionContract.Model = model

    /**
     * Each call builds a new two-column grid.
     */
    fun provideLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(view.fragmentContext, 2)

    /**
     * Each call gives an adapter over a new, empty list.
     */
    fun provideMenuAdapter(): MenuAdapter = MenuAdapter(mutableListOf())
}
