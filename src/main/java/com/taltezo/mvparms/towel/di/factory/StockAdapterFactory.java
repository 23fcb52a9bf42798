/*
 * Wraps the module's adapter method in a Factory. get() goes through provide() and
 * provideInstance() to the static provideStockListAdapter(), which calls the module and throws on
 * null. Nothing is cached, so get() returns whatever the module gives each time.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.ui.adapter.StockListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies StockListAdapter through StockModule.provideStockListAdapter.
 */
public final class StockAdapterFactory implements Factory<StockListAdapter> {
  private final StockModule module;

  /**
   * The module is stored unchecked, so a null fails only on get().
   */
  public StockAdapterFactory(StockModule module) {
    this.module = module;
  }

  @Override
  public StockListAdapter get() {
    return provide();
  }

  public StockListAdapter provide() {
    return provideInstance(module);
  }

  public static StockListAdapter provideInstance(StockModule module) {
    return provideStockListAdapter(module);
  }

  public static StockListAdapter provideStockListAdapter(StockModule instance) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideStockListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor.
   */
  public static StockAdapterFactory create(StockModule module) {
    return new StockAdapterFactory(module);
  }
}
