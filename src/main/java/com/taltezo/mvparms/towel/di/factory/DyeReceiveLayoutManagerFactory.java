/*
 * Supplies a RecyclerView.LayoutManager from DyeReceiveModule.provideLayoutManager(). The path
 * get(), provide(), provideDelegate(), provideNonNull() ends in that single call.
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.support.v7.widget.RecyclerView;

public final class DyeReceiveLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final DyeReceiveModule dyeReceiveModule;

  public DyeReceiveLayoutManagerFactory(DyeReceiveModule dyeReceiveModule) {
    this.dyeReceiveModule = dyeReceiveModule;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provide();
  }

  public RecyclerView.LayoutManager provide() {
    return provideDelegate(dyeReceiveModule);
  }

  /**
   * Static forwarder that lets code with only a module reach the same checked call.
   */
  public static RecyclerView.LayoutManager provideDelegate(DyeReceiveModule dyeReceiveModule) {
    return provideNonNull(dyeReceiveModule);
  }

  public static DyeReceiveLayoutManagerFactory create(DyeReceiveModule dyeReceiveModule) {
    return new DyeReceiveLayoutManagerFactory(dyeReceiveModule);
  }

  /**
   * The module is asked again on each use, since this factory caches nothing. A null LayoutManager
   * throws NullPointerException rather than reaching the caller.
   */
  public static RecyclerView.LayoutManager provideNonNull(DyeReceiveModule dyeReceiveModule) {
    return Preconditions.checkNotNull(dyeReceiveModule.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
