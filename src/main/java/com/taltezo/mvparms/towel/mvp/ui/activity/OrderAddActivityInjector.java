/*
 * Fills an OrderAddActivity's clientListAdapter, layoutManager and productAndFileAdapter fields.
 * injectMembers asks each provider for one value, in the order client adapter, layout manager,
 * product-and-file adapter, and passes each to a static helper that assigns the field directly.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.taltezo.mvparms.towel.mvp.ui.adapter.ClientListAdapter;
import com.taltezo.mvparms.towel.mvp.ui.adapter.ProductAndFileAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderAddActivityInjector implements MembersInjector<OrderAddActivity> {
  @Override
  public void injectMembers(OrderAddActivity instance) {
    OrderAddActivityInjector.injectClientListAdapter(instance, clientListAdapterProvider.get());
    OrderAddActivityInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    OrderAddActivityInjector.injectProductAndFileAdapter(instance, productAndFileAdapterProvider.get());
  }

  private final Provider<ClientListAdapter> clientListAdapterProvider;

  /**
   * Typed as the concrete LinearLayoutManager, so the provider must supply that class or a
   * subclass, unlike injectors that accept any RecyclerView.LayoutManager.
   */
  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<ProductAndFileAdapter> productAndFileAdapterProvider;

  public OrderAddActivityInjector(Provider<ClientListAdapter> clientListAdapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<ProductAndFileAdapter> productAndFileAdapterProvider) {
    this.clientListAdapterProvider = clientListAdapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.productAndFileAdapterProvider = productAndFileAdapterProvider;
  }

  /**
   * Each helper replaces the field's current value and accepts null, so calling injectMembers
   * again swaps in new provider values.
   */
  public static void injectClientListAdapter(OrderAddActivity instance,
      ClientListAdapter clientListAdapter) {
    instance.clientListAdapter = clientListAdapter;
  }

  public static void injectLayoutManager(OrderAddActivity instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectProductAndFileAdapter(OrderAddActivity instance,
      ProductAndFileAdapter productAndFileAdapter) {
    instance.productAndFileAdapter = productAndFileAdapter;
  }
}
