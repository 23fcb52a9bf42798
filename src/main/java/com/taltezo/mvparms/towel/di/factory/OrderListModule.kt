/*
 * Hands out the order list's objects, all tied to the view given to the constructor. The layout
 * manager reads that view's activity each time it is built.
 */
package com.taltezo.mvparms.towel.di.factory

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.taltezo.mvparms.towel.mvp.contract.OrderListContract
import com.taltezo.mvparms.towel.mvp.model.OrderListModel
import com.taltezo.mvparms.towel.mvp.ui.adapter.OrderListAdapter

/**
 * Supplies the order list's view, model, layout manager and adapter.
 */
class OrderListModule(private val view: OrderListContract.View) {
    fun getView(): OrderListContract.View = view

    /**
     * Returns the model unchanged, typed as the contract interface.
     */
    fun provideOrderListModel(model: OrderListModel): OrderListContract.Model = model

    /**
     * LinearLayoutManager with only a context lists items vertically; each call makes a new one.
     */
    fun provideLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(view.getActivity())

    /**
     * Each call gives an adapter that starts with a new, empty ArrayList.
     */
    fun provideOrderListAdapter(): OrderListAdapter = OrderListAdapter(ArrayList())
}
