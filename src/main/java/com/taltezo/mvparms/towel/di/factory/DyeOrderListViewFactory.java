package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.DyeOrderListContract;

/**
 * get() is declared to return Object, so typed callers use provide(). Each call asks
 * dyeOrderListModule.getView() again and keeps nothing.
 */
public final class DyeOrderListViewFactory implements a.a.b_2 {
  private final DyeOrderListModule dyeOrderListModule;

  public DyeOrderListViewFactory(DyeOrderListModule dyeOrderListModule) {
    this.dyeOrderListModule = dyeOrderListModule;
  }

  @Override
  public Object get() {
    return provide();
  }

  public DyeOrderListContract.View provide() {
    return provideDelegate(dyeOrderListModule);
  }

  public static DyeOrderListContract.View provideDelegate(DyeOrderListModule dyeOrderListModule) {
    return provideNonNull(dyeOrderListModule);
  }

  public static DyeOrderListViewFactory create(DyeOrderListModule dyeOrderListModule) {
    return new DyeOrderListViewFactory(dyeOrderListModule);
  }

  public static DyeOrderListContract.View provideNonNull(DyeOrderListModule dyeOrderListModule) {
    return a.a.e.a(dyeOrderListModule.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
