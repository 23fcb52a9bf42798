/*
 * Wires the stock-out list screen for Dagger: the constructor's view, the model exposed as its
 * contract, a linear layout manager typed as the general RecyclerView one, and an adapter over an
 * initially empty stock-out list. All bindings are activity-scoped.
 */
package com.taltezo.mvparms.towel.di.factory

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.jess.arms.di.scope.ActivityScope
import com.taltezo.mvparms.towel.mvp.contract.StockOutListContract
import com.taltezo.mvparms.towel.mvp.model.StockOutListModel
import com.taltezo.mvparms.towel.mvp.model.entity.StockOut
import com.taltezo.mvparms.towel.mvp.ui.adapter.StockOutListAdapter
import dagger.Module
import dagger.Provides
import java.util.ArrayList

@Module
class StockOutListModule(private val view:StockOutListContract.View) {
    @ActivityScope
    @Provides
    fun provideStockOutListView():StockOutListContract.View = view

    /**
     * Dagger supplies the concrete model, and callers see only the contract.
     */
    @ActivityScope
    @Provides
    fun provideStockOutListModel(model:StockOutListModel):StockOutListContract.Model = model

    @ActivityScope
    @Provides
    fun provideLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(view.context)

    @ActivityScope
    @Provides
    fun provideStockOutListAdapter(): StockOutListAdapter = StockOutListAdapter(ArrayList<StockOut>())
}
