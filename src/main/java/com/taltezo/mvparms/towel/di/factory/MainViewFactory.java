package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.MainContract;

/**
 * get() returns Object, so typed callers use provide(). Each call asks mainModule.getView() again
 * and keeps nothing.
 */
public final class MainViewFactory implements a.a.b_2 {
  private final MainModule mainModule;

  public MainViewFactory(MainModule mainModule) {
    this.mainModule = mainModule;
  }

  @Override
  public Object get() {
    return provide();
  }

  public MainContract.View provide() {
    return provideDelegate(mainModule);
  }

  public static MainContract.View provideDelegate(MainModule mainModule) {
    return provideNonNull(mainModule);
  }

  public static MainViewFactory create(MainModule mainModule) {
    return new MainViewFactory(mainModule);
  }

  public static MainContract.View provideNonNull(MainModule mainModule) {
    return a.a.e.a(mainModule.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
