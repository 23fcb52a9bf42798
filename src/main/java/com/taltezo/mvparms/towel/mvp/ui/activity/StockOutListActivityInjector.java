/*
 * Sets a StockOutListActivity's layoutManager and adapter fields. Each injectMembers call takes
 * one value from each provider, layout manager before adapter, and the static helpers assign them
 * directly.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.taltezo.mvparms.towel.mvp.ui.adapter.StockOutListAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockOutListActivityInjector implements MembersInjector<StockOutListActivity> {
  @Override
  public void injectMembers(StockOutListActivity instance) {
    StockOutListActivityInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    StockOutListActivityInjector.injectAdapter(instance, adapterProvider.get());
  }

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<StockOutListAdapter> adapterProvider;

  /**
   * Keeps the providers without calling them; values appear only when injectMembers runs.
   */
  public StockOutListActivityInjector(Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<StockOutListAdapter> adapterProvider) {
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static void injectLayoutManager(StockOutListActivity instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  /**
   * Plain assignment, so a second injection replaces the adapter, and null is stored unchecked.
   */
  public static void injectAdapter(StockOutListActivity instance, StockOutListAdapter adapter) {
    instance.adapter = adapter;
  }
}
