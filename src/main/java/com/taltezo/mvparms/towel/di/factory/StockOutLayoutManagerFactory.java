/*
 * Provides a RecyclerView.LayoutManager taken from StockOutListModule.provideLayoutManager. The
 * static provideInstance() and provideLayoutManager() let a caller that already holds the module
 * skip building a factory.
 */
package com.taltezo.mvparms.towel.di.factory;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StockOutLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final StockOutListModule module;

  public StockOutLayoutManagerFactory(StockOutListModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provide();
  }

  public RecyclerView.LayoutManager provide() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(StockOutListModule module) {
    return provideLayoutManager(module);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(StockOutListModule instance) {
    // A null manager from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StockOutLayoutManagerFactory create(StockOutListModule module) {
    return new StockOutLayoutManagerFactory(module);
  }
}
