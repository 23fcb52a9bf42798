/*
 * Supplies the screen with no allocated plans: the View passed in at construction,
 * NoAllocatedPlanModel bound to the contract's Model type, a linear layout manager on the View's
 * activity and a list adapter that starts empty.
 */
package com.taltezo.mvparms.towel.di.factory

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.taltezo.mvparms.towel.mvp.contract.NoAllocatedPlanContract
import com.taltezo.mvparms.towel.mvp.model.NoAllocatedPlanModel
import com.taltezo.mvparms.towel.mvp.ui.adapter.NoAllocatedPlanListAdapter
import dagger.Module
import dagger.Provides

@Module
//构建NoAllocatedPlanModule时,将NoAllocatedPlanContract.View回传进来,以拿到Activity
class NoAllocatedPlanModule(private val view: NoAllocatedPlanContract.View) {

    @Provides
    fun provideNoAllocatedPlanView(): NoAllocatedPlanContract.View {
        return view
    }

    @Provides
    fun provideNoAllocatedPlanModel(model: NoAllocatedPlanModel): NoAllocatedPlanContract.Model {
        return model
    }

    @Provides
    fun provideLayoutManager(): RecyclerView.LayoutManager {
        // The activity is read from the View at injection time, so the View must be able to return
        // it by then.
        return LinearLayoutManager(view.getActivity())
    }

    @Provides
    fun provideNoAllocatedPlanListAdapter(): NoAllocatedPlanListAdapter {
        return NoAllocatedPlanListAdapter(emptyList())
    }

}
