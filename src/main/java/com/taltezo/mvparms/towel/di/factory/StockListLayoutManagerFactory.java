/*
 * Supplies a RecyclerView.LayoutManager from StockModule.provideLayoutManager. Each get() is
 * forwarded through provide() and provideInstance(), with nothing kept between calls.
 */
package com.taltezo.mvparms.towel.di.factory;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StockListLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final StockModule module;

  public StockListLayoutManagerFactory(StockModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provide();
  }

  public RecyclerView.LayoutManager provide() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(StockModule module) {
    return provideLayoutManager(module);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(StockModule instance) {
    // Only null is rejected, with a NullPointerException carrying this message. Any manager the
    // module returns is handed on as is.
    return Preconditions.checkNotNull(instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StockListLayoutManagerFactory create(StockModule module) {
    return new StockListLayoutManagerFactory(module);
  }
}
