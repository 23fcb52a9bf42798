package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.DyeReceiveContract;

/**
 * get() returns Object, so typed callers use provide(). Each call asks dyeReceiveModule.getView()
 * again, and this factory keeps nothing between calls.
 */
public final class DyeReceiveViewFactory implements a.a.b_2 {
  private final DyeReceiveModule dyeReceiveModule;

  public DyeReceiveViewFactory(DyeReceiveModule dyeReceiveModule) {
    this.dyeReceiveModule = dyeReceiveModule;
  }

  @Override
  public Object get() {
    return provide();
  }

  public DyeReceiveContract.View provide() {
    return provideDelegate(dyeReceiveModule);
  }

  public static DyeReceiveContract.View provideDelegate(DyeReceiveModule dyeReceiveModule) {
    return provideNonNull(dyeReceiveModule);
  }

  public static DyeReceiveViewFactory create(DyeReceiveModule dyeReceiveModule) {
    return new DyeReceiveViewFactory(dyeReceiveModule);
  }

  public static DyeReceiveContract.View provideNonNull(DyeReceiveModule dyeReceiveModule) {
    return a.a.e.a(dyeReceiveModule.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
