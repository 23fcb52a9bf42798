/*
 * Provides the stock screen's Dagger bindings from the view given to the constructor: the view and
 * model under their contract types, a layout manager, and two adapters, one over stock and one
 * over verify messages, both starting empty. Each is activity-scoped, so a component reuses one
 * instance.
 */
package com.taltezo.mvparms.towel.di.factory

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.jess.arms.di.scope.ActivityScope
import com.taltezo.mvparms.towel.mvp.contract.StockContract
import com.taltezo.mvparms.towel.mvp.model.StockModel
import com.taltezo.mvparms.towel.mvp.model.entity.Stock
import com.taltezo.mvparms.towel.mvp.model.entity.VerifyMessage
import com.taltezo.mvparms.towel.mvp.ui.adapter.StockListAdapter
import com.taltezo.mvparms.towel.mvp.ui.adapter.VerifyListAdapter
import dagger.Module
import dagger.Provides
import java.util.ArrayList

@Module
class StockModule(private val view:StockContract.View) {

    @ActivityScope
    @Provides
    fun provideTransferView():StockContract.View = view

    @ActivityScope
    @Provides
    fun provideTransferModel(model:StockModel):StockContract.Model = model

    /**
     * Built from the view's context when first requested, so the view must supply one by then.
     */
    @ActivityScope
    @Provides
    fun provideLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(view.context)

    @ActivityScope
    @Provides
    fun provideStockListAdapter(): StockListAdapter = StockListAdapter(ArrayList<Stock>())

    @ActivityScope
    @Provides
    fun provideVerifyMessageAdapter(): VerifyListAdapter = VerifyListAdapter(ArrayList<VerifyMessage>())


}
