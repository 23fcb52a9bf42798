/*
 * Makes a MainContract.Model by passing a MainModel from a provider to
 * MainModule.provideMainModel. get() goes through provide() into the static provideFromProvider
 * and then provideFromModel.
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.taltezo.mvparms.towel.mvp.contract.MainContract;
import com.taltezo.mvparms.towel.mvp.model.MainModel;

public final class MainContractFactory implements Factory<MainContract.Model> {
  private final MainModule mainModule;

  private final Provider<MainModel> mainModelProvider;

  public MainContractFactory(MainModule mainModule, Provider<MainModel> mainModelProvider) {
    this.mainModule = mainModule;
    this.mainModelProvider = mainModelProvider;
  }

  @Override
  public MainContract.Model get() {
    return provide();
  }

  public MainContract.Model provide() {
    return provideFromProvider(mainModule, mainModelProvider);
  }

  /**
   * Calls the model provider's get() every time. Whether one MainModel is reused is up to the
   * provider given to create().
   */
  public static MainContract.Model provideFromProvider(MainModule mainModule,
      Provider<MainModel> mainModelProvider) {
    return provideFromModel(mainModule, mainModelProvider.get());
  }

  public static MainContractFactory create(MainModule mainModule,
      Provider<MainModel> mainModelProvider) {
    return new MainContractFactory(mainModule, mainModelProvider);
  }

  /**
   * The module's result is null-checked, and a null return throws NullPointerException. The
   * mainModel argument is not checked here.
   */
  public static MainContract.Model provideFromModel(MainModule mainModule, MainModel mainModel) {
    return Preconditions.checkNotNull(mainModule.provideMainModel(mainModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
