/*
 * Gives injection sites a StockOutListAdapter by walking get(), provide(), provideInstance() and
 * provideStockOutListAdapter() in turn. The single module reference is the factory's only state.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.ui.adapter.StockOutListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies StockOutListAdapter through StockOutListModule.provideStockOutListAdapter. The module is asked
 * anew on every get().
 */
public final class StockOutListAdapterFactory implements Factory<StockOutListAdapter> {
  /**
   * Fixed at construction; both create() and the public constructor set it.
   */
  private final StockOutListModule module;

  public StockOutListAdapterFactory(StockOutListModule module) {
    this.module = module;
  }

  @Override
  public StockOutListAdapter get() {
    return provide();
  }

  public StockOutListAdapter provide() {
    return provideInstance(module);
  }

  public static StockOutListAdapter provideInstance(StockOutListModule module) {
    return provideStockOutListAdapter(module);
  }

  public static StockOutListAdapter provideStockOutListAdapter(StockOutListModule instance) {
    // A null adapter throws a NullPointerException with this message. Any other result is returned
    // exactly as the module built it.
    return Preconditions.checkNotNull(instance.provideStockOutListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StockOutListAdapterFactory create(StockOutListModule module) {
    return new StockOutListAdapterFactory(module);
  }
}
