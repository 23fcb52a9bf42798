/*
 * Requests run get(), then provide(), then provideInstance(), then getView(). Only getView()
 * touches the module, and no view is kept between calls.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.StockContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies StockContract.View from StockModule.provideTransferView and asks the module again on each get().
 */
public final class StockViewFactory implements Factory<StockContract.View> {
  private final StockModule module;

  public StockViewFactory(StockModule module) {
    this.module = module;
  }

  @Override
  public StockContract.View get() {
    return provide();
  }

  public StockContract.View provide() {
    return provideInstance(module);
  }

  public static StockContract.View provideInstance(StockModule module) {
    return getView(module);
  }

  public static StockContract.View getView(StockModule instance) {
    // Only a null result is rejected, with a NullPointerException and this message. Otherwise the
    // view is passed on unchanged.
    return Preconditions.checkNotNull(instance.provideTransferView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StockViewFactory create(StockModule module) {
    return new StockViewFactory(module);
  }
}
