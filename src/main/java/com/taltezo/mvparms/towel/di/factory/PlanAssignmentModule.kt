/*
 * Gives Dagger the plan assignment screen's view, model, list layout manager and adapter, all from
 * the view handed to the constructor. Each binding is activity-scoped, so a component builds it
 * once and shares it.
 */
package com.taltezo.mvparms.towel.di.factory

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.jess.arms.di.scope.ActivityScope
import com.taltezo.mvparms.towel.mvp.contract.PlanAssignmentContract
import com.taltezo.mvparms.towel.mvp.model.PlanAssignmentModel
import com.taltezo.mvparms.towel.mvp.model.entity.PlanAssignment
import com.taltezo.mvparms.towel.mvp.ui.adapter.PlanAssignmentListAdapter
import dagger.Module
import dagger.Provides
import java.util.ArrayList

@Module
class PlanAssignmentModule(private val view:PlanAssignmentContract.View) {
    @ActivityScope
    @Provides
    fun providePlanAssignmentView():PlanAssignmentContract.View = view

    /**
     * Dagger builds the concrete model, and this method exposes it only through the contract
     * interface.
     */
    @ActivityScope
    @Provides
    fun providePlanAssignmentModel(model:PlanAssignmentModel):PlanAssignmentContract.Model = model

    @ActivityScope
    @Provides
    fun provideLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(view.context)

    /**
     * The adapter starts with an empty list of plan assignments.
     */
    @ActivityScope
    @Provides
    fun providePlanAssignmentListAdapter(): PlanAssignmentListAdapter = PlanAssignmentListAdapter(ArrayList<PlanAssignment>())
}
