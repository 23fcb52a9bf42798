/*
 * Provides DailyDetailContract.View by delegating to DailyDetailModule.getView through the get(),
 * provide(), provideInstance() chain, without keeping the result.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.DailyDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DailyDetailViewFactory implements Factory<DailyDetailContract.View> {
  private final DailyDetailModule module;

  public DailyDetailViewFactory(DailyDetailModule module) {
    this.module = module;
  }

  @Override
  public DailyDetailContract.View get() {
    return provide();
  }

  public DailyDetailContract.View provide() {
    return provideInstance(module);
  }

  public static DailyDetailContract.View provideInstance(DailyDetailModule module) {
    return getView(module);
  }

  public static DailyDetailContract.View getView(DailyDetailModule instance) {
    // Rejects a null view with a NullPointerException carrying this message, so injection fails at
    // once instead of handing null on.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DailyDetailViewFactory create(DailyDetailModule module) {
    return new DailyDetailViewFactory(module);
  }
}
