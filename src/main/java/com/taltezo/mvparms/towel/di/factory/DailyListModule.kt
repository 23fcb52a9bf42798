/*
 * Holds the list view from construction and supplies the pieces a daily list screen needs: the
 * view, its model as a contract type, a layout manager and an adapter.
 */
package com.taltezo.mvparms.towel.di.factory

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.taltezo.mvparms.towel.mvp.contract.DailyListContract
import com.taltezo.mvparms.towel.mvp.model.DailyListModel
import com.taltezo.mvparms.towel.mvp.ui.adapter.DailyListAdapter

class DailyListModule(private val view: DailyListContract.View) {
    fun provideDailyListView(): DailyListContract.View {
        return view
    }

    fun provideDailyListModel(model: DailyListModel): DailyListContract.Model {
        return model
    }

    /**
     * Each call builds a new vertical LinearLayoutManager on the view's activity, so getActivity
     * must already return a usable context.
     */
    fun provideLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(view.getActivity())
    }

    /**
     * Each call returns a fresh adapter whose backing list starts empty.
     */
    fun provideDailyListAdapter(): DailyListAdapter {
        return DailyListAdapter(mutableListOf())
    }
}
