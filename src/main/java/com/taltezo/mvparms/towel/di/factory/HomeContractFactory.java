package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.HomeContract;
import com.taltezo.mvparms.towel.mvp.model.HomeModel;

/**
 * Produces HomeContract.Model from a HomeModel. Each provide() calls homeModelProvider.get() and
 * then the module again, with nothing cached here.
 */
public final class HomeContractFactory implements a.a.b_2 {
  private final HomeModule homeModule;

  private final javax.a.a_2<HomeModel> homeModelProvider;

  public HomeContractFactory(HomeModule homeModule, javax.a.a_2<HomeModel> homeModelProvider) {
    this.homeModule = homeModule;
    this.homeModelProvider = homeModelProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public HomeContract.Model provide() {
    return provideFromProvider(homeModule, homeModelProvider);
  }

  public static HomeContract.Model provideFromProvider(HomeModule homeModule,
      javax.a.a_2<HomeModel> homeModelProvider) {
    return provideFromModel(homeModule, homeModelProvider.get());
  }

  public static HomeContractFactory create(HomeModule homeModule,
      javax.a.a_2<HomeModel> homeModelProvider) {
    return new HomeContractFactory(homeModule, homeModelProvider);
  }

  public static HomeContract.Model provideFromModel(HomeModule homeModule, HomeModel homeModel) {
    return a.a.e.a(homeModule.provideHomeModel(homeModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
