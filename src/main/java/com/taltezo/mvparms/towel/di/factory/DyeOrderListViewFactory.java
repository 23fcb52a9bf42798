/*
 * Returns the DyeOrderListContract.View that DyeOrderListModule.getView() gives back. Instance and
 * static methods all funnel into provideNonNull(), so every path applies the same null check.
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.taltezo.mvparms.towel.mvp.contract.DyeOrderListContract;

/**
 * Each call asks dyeOrderListModule.getView() again and keeps nothing.
 */
public final class DyeOrderListViewFactory implements Factory<DyeOrderListContract.View> {
  private final DyeOrderListModule dyeOrderListModule;

  public DyeOrderListViewFactory(DyeOrderListModule dyeOrderListModule) {
    this.dyeOrderListModule = dyeOrderListModule;
  }

  @Override
  public DyeOrderListContract.View get() {
    return provide();
  }

  public DyeOrderListContract.View provide() {
    return provideDelegate(dyeOrderListModule);
  }

  public static DyeOrderListContract.View provideDelegate(DyeOrderListModule dyeOrderListModule) {
    return provideNonNull(dyeOrderListModule);
  }

  /**
   * Does not check the module. Passing null here leads to an exception on the first get(), not at
   * creation.
   */
  public static DyeOrderListViewFactory create(DyeOrderListModule dyeOrderListModule) {
    return new DyeOrderListViewFactory(dyeOrderListModule);
  }

  /**
   * If getView() returns null, this throws NullPointerException with the fixed message. Otherwise
   * the view is returned unchanged.
   */
  public static DyeOrderListContract.View provideNonNull(DyeOrderListModule dyeOrderListModule) {
    return Preconditions.checkNotNull(dyeOrderListModule.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
