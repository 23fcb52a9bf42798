package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.MeContract;
import com.taltezo.mvparms.towel.mvp.model.MeModel;

/**
 * Produces MeContract.Model from a MeModel. Each provide() calls meModelProvider.get() and then
 * the module again, with nothing cached here.
 */
public final class MeContractFactory implements a.a.b_2 {
  private final MeModule meModule;

  private final javax.a.a_2<MeModel> meModelProvider;

  public MeContractFactory(MeModule meModule, javax.a.a_2<MeModel> meModelProvider) {
    this.meModule = meModule;
    this.meModelProvider = meModelProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public MeContract.Model provide() {
    return provideFromProvider(meModule, meModelProvider);
  }

  public static MeContract.Model provideFromProvider(MeModule meModule,
      javax.a.a_2<MeModel> meModelProvider) {
    return provideFromModel(meModule, meModelProvider.get());
  }

  public static MeContractFactory create(MeModule meModule,
      javax.a.a_2<MeModel> meModelProvider) {
    return new MeContractFactory(meModule, meModelProvider);
  }

  public static MeContract.Model provideFromModel(MeModule meModule, MeModel meModel) {
    return a.a.e.a(meModule.provideMeModel(meModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
