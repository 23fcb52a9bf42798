/*
 * Supplies the order detail screen's dependencies to Dagger from the view passed in at
 * construction; every binding is activity-scoped, so one component reuses a single instance of
 * each.
 */
package com.taltezo.mvparms.towel.di.factory

import android.support.v7.widget.LinearLayoutManager
import com.jess.arms.di.scope.ActivityScope
import com.taltezo.mvparms.towel.mvp.contract.OrderDetailContract
import com.taltezo.mvparms.towel.mvp.model.OrderDetailModel
import com.taltezo.mvparms.towel.mvp.model.entity.Product
import com.taltezo.mvparms.towel.mvp.ui.adapter.ProductListAdapter
import dagger.Module
import dagger.Provides
import java.util.ArrayList

@Module
class OrderDetailModule(private val view:OrderDetailContract.View) {
    @ActivityScope
    @Provides
    fun getView():OrderDetailContract.View = view

    @ActivityScope
    @Provides
    fun provideOrderDetailModel(model:OrderDetailModel):OrderDetailContract.Model = model

    /**
     * Declared as the concrete LinearLayoutManager type, so injection points must ask for that
     * type; it is built from the view's context.
     */
    @ActivityScope
    @Provides
    fun provideLayoutManager():LinearLayoutManager = LinearLayoutManager(view.context)

    @ActivityScope
    @Provides
    fun provideOrderAdapter():ProductListAdapter = ProductListAdapter(ArrayList<Product>())
}
