/*
 * Provides the order-adding screen's View and model, plus two adapters and a linear layout
 * manager; each adapter starts from its own empty list.
 */
package com.taltezo.mvparms.towel.di.factory

import android.support.v7.widget.LinearLayoutManager
import com.taltezo.mvparms.towel.mvp.contract.OrderAddContract
import com.taltezo.mvparms.towel.mvp.model.OrderAddModel
import com.taltezo.mvparms.towel.mvp.ui.adapter.ClientListAdapter
import com.taltezo.mvparms.towel.mvp.ui.adapter.ProductAndFileAdapter
import dagger.Module
import dagger.Provides

@Module
class OrderAddModule(private val view: OrderAddContract.View) {

    @Provides
    fun getView(): OrderAddContract.View {
        return view
    }

    @Provides
    fun provideOrderAddModel(model: OrderAddModel): OrderAddContract.Model {
        return model
    }

    @Provides
    fun provideClientListAdapter(): ClientListAdapter {
        return ClientListAdapter(ArrayList())
    }

    @Provides
    fun provideProductAndFileAdapter(): ProductAndFileAdapter {
        return ProductAndFileAdapter(ArrayList())
    }

    @Provides
    fun provideLayoutManager(): LinearLayoutManager {
        // The return type is LinearLayoutManager, not RecyclerView.LayoutManager, so injection
        // points must ask for that concrete type; with no scope, each request gets a new instance
        // built on the View's activity.
        return LinearLayoutManager(view.getActivity())
    }


}
