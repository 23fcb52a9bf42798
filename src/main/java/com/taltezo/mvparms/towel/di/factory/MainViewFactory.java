/*
 * Hands out the MainContract.View from MainModule.provideMainView(). get(), provide() and
 * provideDelegate() all end in provideNonNull().
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.taltezo.mvparms.towel.mvp.contract.MainContract;

/**
 * Each call asks mainModule.provideMainView() again and keeps nothing.
 */
public final class MainViewFactory implements Factory<MainContract.View> {
  private final MainModule mainModule;

  public MainViewFactory(MainModule mainModule) {
    this.mainModule = mainModule;
  }

  @Override
  public MainContract.View get() {
    return provide();
  }

  public MainContract.View provide() {
    return provideDelegate(mainModule);
  }

  public static MainContract.View provideDelegate(MainModule mainModule) {
    return provideNonNull(mainModule);
  }

  /**
   * No null check on the module. A null value surfaces as an exception on the first get().
   */
  public static MainViewFactory create(MainModule mainModule) {
    return new MainViewFactory(mainModule);
  }

  /**
   * A null view throws NullPointerException carrying this message; a non-null one is returned
   * unchanged.
   */
  public static MainContract.View provideNonNull(MainModule mainModule) {
    return Preconditions.checkNotNull(mainModule.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
