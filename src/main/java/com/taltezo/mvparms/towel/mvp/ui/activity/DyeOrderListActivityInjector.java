/*
 * Sets a DyeOrderListActivity's layoutManager and adapter fields from two providers, getting the
 * layout manager first and then the adapter each time injectMembers runs. The static helpers do
 * the plain field writes and can be used with values from elsewhere.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeOrderListAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DyeOrderListActivityInjector implements MembersInjector<DyeOrderListActivity> {
  @Override
  public void injectMembers(DyeOrderListActivity instance) {
    DyeOrderListActivityInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    DyeOrderListActivityInjector.injectAdapter(instance, adapterProvider.get());
  }

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<DyeOrderListAdapter> adapterProvider;

  public DyeOrderListActivityInjector(Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<DyeOrderListAdapter> adapterProvider) {
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Writes the activity's field directly, replacing any earlier value; null is accepted as is.
   */
  public static void injectLayoutManager(DyeOrderListActivity instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(DyeOrderListActivity instance, DyeOrderListAdapter adapter) {
    instance.adapter = adapter;
  }
}
