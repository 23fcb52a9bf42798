/*
 * Supplies a RecyclerView.LayoutManager from DyeOrderDetailModule.provideLayoutManager(). The
 * chain get(), provide(), provideDelegate(), provideNonNull() leads straight to that one call.
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.support.v7.widget.RecyclerView;

public final class DyeOrderDetailLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final DyeOrderDetailModule component;

  public DyeOrderDetailLayoutManagerFactory(DyeOrderDetailModule component) {
    this.component = component;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provide();
  }

  public RecyclerView.LayoutManager provide() {
    return provideDelegate(component);
  }

  /**
   * Static entry that needs no factory instance; it only forwards to provideNonNull.
   */
  public static RecyclerView.LayoutManager provideDelegate(DyeOrderDetailModule component) {
    return provideNonNull(component);
  }

  public static DyeOrderDetailLayoutManagerFactory create(DyeOrderDetailModule component) {
    return new DyeOrderDetailLayoutManagerFactory(component);
  }

  /**
   * The module is asked again on each use, with nothing cached here. A null LayoutManager throws
   * NullPointerException rather than reaching the caller.
   */
  public static RecyclerView.LayoutManager provideNonNull(DyeOrderDetailModule component) {
    return Preconditions.checkNotNull(component.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
