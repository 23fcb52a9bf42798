/*
 * Produces a MeContract.Model by feeding a MeModel from a provider into MeModule.provideMeModel.
 * get() and provide() lead to the static provideFromProvider and then provideFromModel.
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.taltezo.mvparms.towel.mvp.contract.MeContract;
import com.taltezo.mvparms.towel.mvp.model.MeModel;

public final class MeContractFactory implements Factory<MeContract.Model> {
  private final MeModule meModule;

  private final Provider<MeModel> meModelProvider;

  public MeContractFactory(MeModule meModule, Provider<MeModel> meModelProvider) {
    this.meModule = meModule;
    this.meModelProvider = meModelProvider;
  }

  @Override
  public MeContract.Model get() {
    return provide();
  }

  public MeContract.Model provide() {
    return provideFromProvider(meModule, meModelProvider);
  }

  /**
   * Fetches a MeModel from the provider on each call. Reuse depends on the provider passed to
   * create().
   */
  public static MeContract.Model provideFromProvider(MeModule meModule,
      Provider<MeModel> meModelProvider) {
    return provideFromModel(meModule, meModelProvider.get());
  }

  public static MeContractFactory create(MeModule meModule,
      Provider<MeModel> meModelProvider) {
    return new MeContractFactory(meModule, meModelProvider);
  }

  /**
   * Only the value returned by the module is checked; a null return throws NullPointerException.
   */
  public static MeContract.Model provideFromModel(MeModule meModule, MeModel meModel) {
    return Preconditions.checkNotNull(meModule.provideMeModel(meModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
