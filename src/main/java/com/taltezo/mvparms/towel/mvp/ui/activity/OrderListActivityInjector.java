/*
 * Hands an OrderListActivity a layout manager and an OrderListAdapter. injectMembers calls each
 * provider's get() once, layout manager before adapter, and stores the results through the static
 * helpers.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.taltezo.mvparms.towel.mvp.ui.adapter.OrderListAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderListActivityInjector implements MembersInjector<OrderListActivity> {
  @Override
  public void injectMembers(OrderListActivity instance) {
    OrderListActivityInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    OrderListActivityInjector.injectAdapter(instance, adapterProvider.get());
  }

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<OrderListAdapter> adapterProvider;

  /**
   * Providers are only kept here; nothing is created until injectMembers runs.
   */
  public OrderListActivityInjector(Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<OrderListAdapter> adapterProvider) {
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static void injectLayoutManager(OrderListActivity instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  /**
   * Direct assignment with no checks; a second injection replaces the adapter, and null is stored
   * if the provider returns it.
   */
  public static void injectAdapter(OrderListActivity instance, OrderListAdapter adapter) {
    instance.adapter = adapter;
  }
}
