/*
 * Turns DailyListModule's layout manager provider into a Dagger Factory; get(), provide() and
 * provideInstance() each hand off one step down to provideLayoutManager(), which asks the module.
 */
package com.taltezo.mvparms.towel.di.factory;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the LayoutManager from DailyListModule. Nothing is cached here, so each get() makes a new one.
 */
public final class DailyListLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final DailyListModule module;

  public DailyListLayoutManagerFactory(DailyListModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provide();
  }

  public RecyclerView.LayoutManager provide() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(DailyListModule module) {
    return provideLayoutManager(module);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(DailyListModule instance) {
    // A null from the module throws here with this message instead of being returned.
    return Preconditions.checkNotNull(instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module passed in is kept and asked again on every get(), so each call builds from its
   * current state.
   */
  public static DailyListLayoutManagerFactory create(DailyListModule module) {
    return new DailyListLayoutManagerFactory(module);
  }
}
