/*
 * Supplies a VerifyListAdapter from StockModule.provideVerifyMessageAdapter. get() is forwarded
 * through provide() and provideInstance(), and each request asks the module again.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.ui.adapter.VerifyListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyListAdapterFactory implements Factory<VerifyListAdapter> {
  private final StockModule module;

  public VerifyListAdapterFactory(StockModule module) {
    this.module = module;
  }

  @Override
  public VerifyListAdapter get() {
    return provide();
  }

  public VerifyListAdapter provide() {
    return provideInstance(module);
  }

  public static VerifyListAdapter provideInstance(StockModule module) {
    return provideVerifyMessageAdapter(module);
  }

  public static VerifyListAdapter provideVerifyMessageAdapter(StockModule instance) {
    // A null adapter from StockModule throws a NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(instance.provideVerifyMessageAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VerifyListAdapterFactory create(StockModule module) {
    return new VerifyListAdapterFactory(module);
  }
}
