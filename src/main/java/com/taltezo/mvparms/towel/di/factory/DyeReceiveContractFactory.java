package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.DyeReceiveContract;
import com.taltezo.mvparms.towel.mvp.model.DyeReceiveModel;

/**
 * Produces DyeReceiveContract.Model from a DyeReceiveModel. Every provide() pulls a new value from
 * the model provider, so any reuse must come from that provider.
 */
public final class DyeReceiveContractFactory implements a.a.b_2 {
  private final DyeReceiveModule dyeReceiveModule;

  private final javax.a.a_2<DyeReceiveModel> dyeReceiveModelProvider;

  public DyeReceiveContractFactory(DyeReceiveModule dyeReceiveModule,
      javax.a.a_2<DyeReceiveModel> dyeReceiveModelProvider) {
    this.dyeReceiveModule = dyeReceiveModule;
    this.dyeReceiveModelProvider = dyeReceiveModelProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public DyeReceiveContract.Model provide() {
    return provideFromProvider(dyeReceiveModule, dyeReceiveModelProvider);
  }

  public static DyeReceiveContract.Model provideFromProvider(DyeReceiveModule dyeReceiveModule,
      javax.a.a_2<DyeReceiveModel> dyeReceiveModelProvider) {
    return provideFromModel(dyeReceiveModule, dyeReceiveModelProvider.get());
  }

  public static DyeReceiveContractFactory create(DyeReceiveModule dyeReceiveModule,
      javax.a.a_2<DyeReceiveModel> dyeReceiveModelProvider) {
    return new DyeReceiveContractFactory(dyeReceiveModule, dyeReceiveModelProvider);
  }

  public static DyeReceiveContract.Model provideFromModel(DyeReceiveModule dyeReceiveModule,
      DyeReceiveModel dyeReceiveModel) {
    return a.a.e.a(dyeReceiveModule.provideDyeReceiveModel(dyeReceiveModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
