/*
 * Hands out the DyeOrderDetailContract.View that the DyeOrderDetailModule returns. The request
 * passes through get(), provide(), provideDelegate() and provideNonNull() before reaching
 * getView().
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.taltezo.mvparms.towel.mvp.contract.DyeOrderDetailContract;

/**
 * Each call asks component.getView() afresh.
 */
public final class DyeOrderDetailViewFactory implements Factory<DyeOrderDetailContract.View> {
  private final DyeOrderDetailModule component;

  public DyeOrderDetailViewFactory(DyeOrderDetailModule component) {
    this.component = component;
  }

  @Override
  public DyeOrderDetailContract.View get() {
    return provide();
  }

  public DyeOrderDetailContract.View provide() {
    return provideDelegate(component);
  }

  public static DyeOrderDetailContract.View provideDelegate(DyeOrderDetailModule component) {
    return provideNonNull(component);
  }

  /**
   * Keeps the module reference as given. A null module is not rejected here and surfaces only when
   * get() runs.
   */
  public static DyeOrderDetailViewFactory create(DyeOrderDetailModule component) {
    return new DyeOrderDetailViewFactory(component);
  }

  /**
   * A null view throws NullPointerException with the fixed message, so a module whose getView()
   * returns null fails on the first get().
   */
  public static DyeOrderDetailContract.View provideNonNull(DyeOrderDetailModule component) {
    return Preconditions.checkNotNull(component.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
