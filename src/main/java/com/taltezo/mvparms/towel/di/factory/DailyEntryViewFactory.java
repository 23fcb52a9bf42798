/*
 * Wraps the module's view method in a Factory. get() passes through provide() and
 * provideInstance() to the static provideDailyEntryView(), which is the only step that adds
 * behaviour: the non-null check.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.DailyEntryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DailyEntryContract.View from DailyEntryModule. Each get() asks the module again.
 */
public final class DailyEntryViewFactory implements Factory<DailyEntryContract.View> {
  private final DailyEntryModule module;

  /**
   * The module is stored unchecked; a null one fails only on get().
   */
  public DailyEntryViewFactory(DailyEntryModule module) {
    this.module = module;
  }

  @Override
  public DailyEntryContract.View get() {
    return provide();
  }

  public DailyEntryContract.View provide() {
    return provideInstance(module);
  }

  public static DailyEntryContract.View provideInstance(DailyEntryModule module) {
    return provideDailyEntryView(module);
  }

  public static DailyEntryContract.View provideDailyEntryView(DailyEntryModule instance) {
    // A null result throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.provideDailyEntryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor.
   */
  public static DailyEntryViewFactory create(DailyEntryModule module) {
    return new DailyEntryViewFactory(module);
  }
}
