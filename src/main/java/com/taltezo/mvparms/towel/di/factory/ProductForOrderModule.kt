/*
 * Binds the product-for-order screen's view and model for Dagger and provides an activity-scoped
 * stock adapter; unlike the sibling modules, it provides no layout manager.
 */
package com.taltezo.mvparms.towel.di.factory

import com.jess.arms.di.scope.ActivityScope
import com.taltezo.mvparms.towel.mvp.contract.ProductForOrderContract
import com.taltezo.mvparms.towel.mvp.model.ProductForOrderModel
import com.taltezo.mvparms.towel.mvp.model.entity.Stock
import com.taltezo.mvparms.towel.mvp.ui.adapter.StockListAdapter
import dagger.Module
import dagger.Provides
import java.util.ArrayList

@Module
class ProductForOrderModule(private val view:ProductForOrderContract.View) {
    @ActivityScope
    @Provides
    fun getView():ProductForOrderContract.View = view

    @ActivityScope
    @Provides
    fun provideProductForOrderModel(model: ProductForOrderModel):ProductForOrderContract.Model = model

    /**
     * One adapter per component, created over an empty stock list.
     */
    @ActivityScope
    @Provides
    fun provideStockListAdapter(): StockListAdapter = StockListAdapter(ArrayList<Stock>())
}
