/*
 * Gives a ProductForOrderActivity its stockListAdapter. Each injectMembers call takes one adapter
 * from the provider, and the static helper assigns it, replacing any earlier value and accepting
 * null.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import com.taltezo.mvparms.towel.mvp.ui.adapter.StockListAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductForOrderActivityInjector implements MembersInjector<ProductForOrderActivity> {
  @Override
  public void injectMembers(ProductForOrderActivity instance) {
    ProductForOrderActivityInjector.injectStockListAdapter(instance, stockListAdapterProvider.get());
  }

  private final Provider<StockListAdapter> stockListAdapterProvider;

  /**
   * The provider is not called until injectMembers runs.
   */
  public ProductForOrderActivityInjector(Provider<StockListAdapter> stockListAdapterProvider) {
    this.stockListAdapterProvider = stockListAdapterProvider;
  }

  public static void injectStockListAdapter(ProductForOrderActivity instance,
      StockListAdapter stockListAdapter) {
    instance.stockListAdapter = stockListAdapter;
  }
}
