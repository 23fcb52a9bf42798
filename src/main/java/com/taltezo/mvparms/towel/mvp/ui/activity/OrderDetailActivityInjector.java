/*
 * Sets an OrderDetailActivity's mLayoutManager and mAdapter fields from a LinearLayoutManager
 * provider and a ProductListAdapter provider, layout manager first, each time injectMembers runs.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.taltezo.mvparms.towel.mvp.ui.adapter.ProductListAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderDetailActivityInjector implements MembersInjector<OrderDetailActivity> {
  @Override
  public void injectMembers(OrderDetailActivity instance) {
    OrderDetailActivityInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    OrderDetailActivityInjector.injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The concrete LinearLayoutManager type means only that class or a subclass can be supplied
   * here.
   */
  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<ProductListAdapter> adapterProvider;

  public OrderDetailActivityInjector(Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<ProductListAdapter> adapterProvider) {
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * These activity fields carry an m prefix, unlike the fields the other injectors set; renaming
   * them means changing these helpers too.
   */
  public static void injectLayoutManager(OrderDetailActivity instance,
      LinearLayoutManager layoutManager) {
    instance.mLayoutManager = layoutManager;
  }

  public static void injectAdapter(OrderDetailActivity instance, ProductListAdapter adapter) {
    instance.mAdapter = adapter;
  }
}
