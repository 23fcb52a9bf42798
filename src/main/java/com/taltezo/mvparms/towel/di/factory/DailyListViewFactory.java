/*
 * Wraps the module's view method in a Factory. get() passes through provide() and
 * provideInstance() to the static provideDailyListView(), where the only added step is the
 * non-null check.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.DailyListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DailyListContract.View from DailyListModule. Each get() asks the module again.
 */
public final class DailyListViewFactory implements Factory<DailyListContract.View> {
  private final DailyListModule module;

  /**
   * The module is kept unchecked, so a null fails only on get().
   */
  public DailyListViewFactory(DailyListModule module) {
    this.module = module;
  }

  @Override
  public DailyListContract.View get() {
    return provide();
  }

  public DailyListContract.View provide() {
    return provideInstance(module);
  }

  public static DailyListContract.View provideInstance(DailyListModule module) {
    return provideDailyListView(module);
  }

  public static DailyListContract.View provideDailyListView(DailyListModule instance) {
    // A null result throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.provideDailyListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor.
   */
  public static DailyListViewFactory create(DailyListModule module) {
    return new DailyListViewFactory(module);
  }
}
