/*
 * Supplies the allocated-plan screen's dependencies to Dagger: the View passed into the
 * constructor, the model under the contract's Model type, a vertical linear layout manager tied to
 * that View's activity, and a list adapter that starts empty.
 */
package com.taltezo.mvparms.towel.di.factory

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.taltezo.mvparms.towel.mvp.contract.AllocatedPlanContract
import com.taltezo.mvparms.towel.mvp.model.AllocatedPlanModel
import com.taltezo.mvparms.towel.mvp.ui.adapter.AllocatedPlanListAdapter
import dagger.Module
import dagger.Provides

@Module
//构建AllocatedPlanModule时,将AllocatedPlanContract.View回传进来,以拿到Activity
class AllocatedPlanModule(private val view: AllocatedPlanContract.View) {

    @Provides
    fun provideAllocatedPlanView(): AllocatedPlanContract.View {
        return view
    }

    @Provides
    fun provideAllocatedPlanModel(model: AllocatedPlanModel): AllocatedPlanContract.Model {
        return model
    }

    @Provides
    fun provideLayoutManager():RecyclerView.LayoutManager{
        // getActivity() runs when the layout manager is injected, so the View must be able to
        // return its activity by then.
        return LinearLayoutManager(view.getActivity())
    }

    @Provides
    fun provideAllocatedPlanListAdapter():AllocatedPlanListAdapter{
        return AllocatedPlanListAdapter(emptyList())
    }

}
