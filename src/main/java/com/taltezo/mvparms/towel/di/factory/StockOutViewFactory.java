/*
 * Resolves StockOutListContract.View through get(), provide() and provideInstance() down to the
 * static getView(). That method is named getView, although the module method it calls is
 * provideStockOutListView.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.StockOutListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies StockOutListContract.View from StockOutListModule.provideStockOutListView. Each get() asks the module
 * again.
 */
public final class StockOutViewFactory implements Factory<StockOutListContract.View> {
  /**
   * The single StockOutListModule, set once by the constructor.
   */
  private final StockOutListModule module;

  public StockOutViewFactory(StockOutListModule module) {
    this.module = module;
  }

  @Override
  public StockOutListContract.View get() {
    return provide();
  }

  public StockOutListContract.View provide() {
    return provideInstance(module);
  }

  public static StockOutListContract.View provideInstance(StockOutListModule module) {
    return getView(module);
  }

  public static StockOutListContract.View getView(StockOutListModule instance) {
    // A null view throws a NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideStockOutListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StockOutViewFactory create(StockOutListModule module) {
    return new StockOutViewFactory(module);
  }
}
