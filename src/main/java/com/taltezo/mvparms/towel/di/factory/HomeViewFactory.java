/*
 * Returns the HomeContract.View that HomeModule.provideHomeView() gives. Instance and static
 * methods all go through provideNonNull() for the null check.
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.taltezo.mvparms.towel.mvp.contract.HomeContract;

/**
 * Each call asks homeModule.provideHomeView() again and keeps nothing.
 */
public final class HomeViewFactory implements Factory<HomeContract.View> {
  private final HomeModule homeModule;

  public HomeViewFactory(HomeModule homeModule) {
    this.homeModule = homeModule;
  }

  @Override
  public HomeContract.View get() {
    return provide();
  }

  public HomeContract.View provide() {
    return provideDelegate(homeModule);
  }

  public static HomeContract.View provideDelegate(HomeModule homeModule) {
    return provideNonNull(homeModule);
  }

  /**
   * Keeps the module without checking it. A null module fails only when get() is first called.
   */
  public static HomeViewFactory create(HomeModule homeModule) {
    return new HomeViewFactory(homeModule);
  }

  /**
   * A null view from the module throws NullPointerException with the given message.
   */
  public static HomeContract.View provideNonNull(HomeModule homeModule) {
    return Preconditions.checkNotNull(homeModule.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
