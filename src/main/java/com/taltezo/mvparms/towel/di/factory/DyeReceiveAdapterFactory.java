/*
 * Supplies a DyeReceiveListAdapter from DyeReceiveModule.provideDyeReceiveAdapter(). get() runs
 * through provide(), provideDelegate() and provideNonNull(), and nothing is stored between calls.
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeReceiveListAdapter;

public final class DyeReceiveAdapterFactory implements Factory<DyeReceiveListAdapter> {
  private final DyeReceiveModule dyeReceiveModule;

  public DyeReceiveAdapterFactory(DyeReceiveModule dyeReceiveModule) {
    this.dyeReceiveModule = dyeReceiveModule;
  }

  @Override
  public DyeReceiveListAdapter get() {
    return provide();
  }

  public DyeReceiveListAdapter provide() {
    return provideDelegate(dyeReceiveModule);
  }

  /**
   * Static route for callers that hold only the module; it forwards to provideNonNull.
   */
  public static DyeReceiveListAdapter provideDelegate(DyeReceiveModule dyeReceiveModule) {
    return provideNonNull(dyeReceiveModule);
  }

  public static DyeReceiveAdapterFactory create(DyeReceiveModule dyeReceiveModule) {
    return new DyeReceiveAdapterFactory(dyeReceiveModule);
  }

  /**
   * Each call asks the module again. A null adapter throws NullPointerException carrying this
   * message instead of being returned.
   */
  public static DyeReceiveListAdapter provideNonNull(DyeReceiveModule dyeReceiveModule) {
    return Preconditions.checkNotNull(dyeReceiveModule.provideDyeReceiveAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
