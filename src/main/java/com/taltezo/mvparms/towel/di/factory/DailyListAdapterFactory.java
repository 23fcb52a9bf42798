/*
 * Wraps DailyListModule's adapter provider as a Dagger Factory: get() calls provide(), which calls
 * provideInstance(), which calls provideDailyListAdapter(), where the module finally builds the
 * adapter.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.ui.adapter.DailyListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DailyListAdapter from DailyListModule. Each get() makes a new adapter; the component shares one through DoubleCheck.
 */
public final class DailyListAdapterFactory implements Factory<DailyListAdapter> {
  private final DailyListModule module;

  public DailyListAdapterFactory(DailyListModule module) {
    this.module = module;
  }

  @Override
  public DailyListAdapter get() {
    return provide();
  }

  public DailyListAdapter provide() {
    return provideInstance(module);
  }

  public static DailyListAdapter provideInstance(DailyListModule module) {
    return provideDailyListAdapter(module);
  }

  public static DailyListAdapter provideDailyListAdapter(DailyListModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers of get() never receive null and the failure shows at injection time.
    return Preconditions.checkNotNull(instance.provideDailyListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DailyListAdapterFactory create(DailyListModule module) {
    return new DailyListAdapterFactory(module);
  }
}
