/*
 * Builds a HomeContract.Model by fetching a HomeModel from a provider and passing it to
 * HomeModule.provideHomeModel. get() delegates to provide(), then to the static
 * provideFromProvider and provideFromModel.
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.taltezo.mvparms.towel.mvp.contract.HomeContract;
import com.taltezo.mvparms.towel.mvp.model.HomeModel;

public final class HomeContractFactory implements Factory<HomeContract.Model> {
  private final HomeModule homeModule;

  private final Provider<HomeModel> homeModelProvider;

  public HomeContractFactory(HomeModule homeModule, Provider<HomeModel> homeModelProvider) {
    this.homeModule = homeModule;
    this.homeModelProvider = homeModelProvider;
  }

  @Override
  public HomeContract.Model get() {
    return provide();
  }

  public HomeContract.Model provide() {
    return provideFromProvider(homeModule, homeModelProvider);
  }

  /**
   * The provider's get() runs on every call. Reuse of one HomeModel depends on what was passed to
   * create().
   */
  public static HomeContract.Model provideFromProvider(HomeModule homeModule,
      Provider<HomeModel> homeModelProvider) {
    return provideFromModel(homeModule, homeModelProvider.get());
  }

  public static HomeContractFactory create(HomeModule homeModule,
      Provider<HomeModel> homeModelProvider) {
    return new HomeContractFactory(homeModule, homeModelProvider);
  }

  /**
   * Only the module's return is null-checked; a null result throws NullPointerException. The
   * HomeModel argument is passed through as given.
   */
  public static HomeContract.Model provideFromModel(HomeModule homeModule, HomeModel homeModel) {
    return Preconditions.checkNotNull(homeModule.provideHomeModel(homeModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
