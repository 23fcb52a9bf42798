/*
 * Supplies a RecyclerView.LayoutManager from DyeOrderListModule.provideLayoutManager(). get() runs
 * through provide(), provideDelegate() and provideNonNull() to that call.
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.support.v7.widget.RecyclerView;

public final class DyeOrderListLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final DyeOrderListModule dyeOrderListModule;

  public DyeOrderListLayoutManagerFactory(DyeOrderListModule dyeOrderListModule) {
    this.dyeOrderListModule = dyeOrderListModule;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provide();
  }

  public RecyclerView.LayoutManager provide() {
    return provideDelegate(dyeOrderListModule);
  }

  /**
   * Static pass-through to provideNonNull, so callers without a factory instance get the same null
   * check.
   */
  public static RecyclerView.LayoutManager provideDelegate(DyeOrderListModule dyeOrderListModule) {
    return provideNonNull(dyeOrderListModule);
  }

  public static DyeOrderListLayoutManagerFactory create(DyeOrderListModule dyeOrderListModule) {
    return new DyeOrderListLayoutManagerFactory(dyeOrderListModule);
  }

  /**
   * Asks the module anew on each call, since nothing is cached in this factory. A null
   * LayoutManager throws NullPointerException with the given message.
   */
  public static RecyclerView.LayoutManager provideNonNull(DyeOrderListModule dyeOrderListModule) {
    return Preconditions.checkNotNull(dyeOrderListModule.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
