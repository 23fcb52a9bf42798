/*
 * Populates a PlanAssignmentActivity's layoutManager and adapter fields. injectMembers takes one
 * value from each provider, layout manager first, and passes it to the matching static helper,
 * which writes the field directly.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.taltezo.mvparms.towel.mvp.ui.adapter.PlanAssignmentListAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlanAssignmentActivityInjector implements MembersInjector<PlanAssignmentActivity> {
  @Override
  public void injectMembers(PlanAssignmentActivity instance) {
    PlanAssignmentActivityInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    PlanAssignmentActivityInjector.injectAdapter(instance, adapterProvider.get());
  }

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<PlanAssignmentListAdapter> adapterProvider;

  /**
   * Stores both providers without calling them, so values are produced only when injectMembers
   * runs.
   */
  public PlanAssignmentActivityInjector(
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<PlanAssignmentListAdapter> adapterProvider) {
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static void injectLayoutManager(PlanAssignmentActivity instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  /**
   * Overwrites any earlier adapter and stores null unchecked.
   */
  public static void injectAdapter(PlanAssignmentActivity instance,
      PlanAssignmentListAdapter adapter) {
    instance.adapter = adapter;
  }
}
