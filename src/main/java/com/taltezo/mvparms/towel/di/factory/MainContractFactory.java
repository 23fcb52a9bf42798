package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.MainContract;
import com.taltezo.mvparms.towel.mvp.model.MainModel;

/**
 * Produces MainContract.Model from a MainModel. Each provide() calls mainModelProvider.get() and
 * then the module again, with nothing cached here.
 */
public final class MainContractFactory implements a.a.b_2 {
  private final MainModule mainModule;

  private final javax.a.a_2<MainModel> mainModelProvider;

  public MainContractFactory(MainModule mainModule, javax.a.a_2<MainModel> mainModelProvider) {
    this.mainModule = mainModule;
    this.mainModelProvider = mainModelProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public MainContract.Model provide() {
    return provideFromProvider(mainModule, mainModelProvider);
  }

  public static MainContract.Model provideFromProvider(MainModule mainModule,
      javax.a.a_2<MainModel> mainModelProvider) {
    return provideFromModel(mainModule, mainModelProvider.get());
  }

  public static MainContractFactory create(MainModule mainModule,
      javax.a.a_2<MainModel> mainModelProvider) {
    return new MainContractFactory(mainModule, mainModelProvider);
  }

  public static MainContract.Model provideFromModel(MainModule mainModule, MainModel mainModel) {
    return a.a.e.a(mainModule.provideMainModel(mainModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
