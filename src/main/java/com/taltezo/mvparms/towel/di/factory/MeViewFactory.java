/*
 * Returns the MeContract.View from MeModule.provideMeView(). Every entry point runs through
 * provideNonNull() first.
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.taltezo.mvparms.towel.mvp.contract.MeContract;

/**
 * Each call asks meModule.provideMeView() again and keeps nothing.
 */
public final class MeViewFactory implements Factory<MeContract.View> {
  private final MeModule meModule;

  public MeViewFactory(MeModule meModule) {
    this.meModule = meModule;
  }

  @Override
  public MeContract.View get() {
    return provide();
  }

  public MeContract.View provide() {
    return provideDelegate(meModule);
  }

  public static MeContract.View provideDelegate(MeModule meModule) {
    return provideNonNull(meModule);
  }

  /**
   * Stores the module as given. A null module fails only once get() runs.
   */
  public static MeViewFactory create(MeModule meModule) {
    return new MeViewFactory(meModule);
  }

  /**
   * A null view throws NullPointerException with the fixed message.
   */
  public static MeContract.View provideNonNull(MeModule meModule) {
    return Preconditions.checkNotNull(meModule.provideMeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
