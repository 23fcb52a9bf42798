/*
 * Returns the DyeReceiveContract.View held by DyeReceiveModule. Every entry point, instance or
 * static, passes through provideNonNull() before getView() is called.
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.taltezo.mvparms.towel.mvp.contract.DyeReceiveContract;

/**
 * Each call asks dyeReceiveModule.getView() again, and this factory keeps nothing between calls.
 */
public final class DyeReceiveViewFactory implements Factory<DyeReceiveContract.View> {
  private final DyeReceiveModule dyeReceiveModule;

  public DyeReceiveViewFactory(DyeReceiveModule dyeReceiveModule) {
    this.dyeReceiveModule = dyeReceiveModule;
  }

  @Override
  public DyeReceiveContract.View get() {
    return provide();
  }

  public DyeReceiveContract.View provide() {
    return provideDelegate(dyeReceiveModule);
  }

  public static DyeReceiveContract.View provideDelegate(DyeReceiveModule dyeReceiveModule) {
    return provideNonNull(dyeReceiveModule);
  }

  /**
   * The module is stored without a check. A null one causes an exception only when get() first
   * runs.
   */
  public static DyeReceiveViewFactory create(DyeReceiveModule dyeReceiveModule) {
    return new DyeReceiveViewFactory(dyeReceiveModule);
  }

  /**
   * A null view throws NullPointerException with the fixed message. A non-null view is handed back
   * unchanged.
   */
  public static DyeReceiveContract.View provideNonNull(DyeReceiveModule dyeReceiveModule) {
    return Preconditions.checkNotNull(dyeReceiveModule.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
