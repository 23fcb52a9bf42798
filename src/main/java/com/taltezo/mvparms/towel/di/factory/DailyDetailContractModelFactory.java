/*
 * Produces the DailyDetailContract.Model binding. It takes a DailyDetailModel from its provider
 * and passes it to DailyDetailModule.provideDailyDetailModel. The path is get(), provide(),
 * provideInstance(), then provideDailyDetailModel(), and the module's result is null-checked
 * before it is returned. Nothing is cached, so both the provider and the module are consulted on
 * every get().
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.DailyDetailContract;
import com.taltezo.mvparms.towel.mvp.model.DailyDetailModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DailyDetailContractModelFactory implements Factory<DailyDetailContract.Model> {
  private final DailyDetailModule module;

  /**
   * Only stored by the constructor; construction never calls get() on it.
   */
  private final Provider<DailyDetailModel> modelProvider;

  public DailyDetailContractModelFactory(DailyDetailModule module,
      Provider<DailyDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DailyDetailContract.Model get() {
    return provide();
  }

  public DailyDetailContract.Model provide() {
    return provideInstance(module, modelProvider);
  }

  public static DailyDetailContract.Model provideInstance(DailyDetailModule module,
      Provider<DailyDetailModel> modelProvider) {
    // The DailyDetailModel is fetched here, once per call, and only then handed to the module.
    return provideDailyDetailModel(module, modelProvider.get());
  }

  public static DailyDetailContract.Model provideDailyDetailModel(DailyDetailModule instance,
      DailyDetailModel model) {
    return Preconditions.checkNotNull(instance.provideDailyDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DailyDetailContractModelFactory create(DailyDetailModule module,
      Provider<DailyDetailModel> modelProvider) {
    return new DailyDetailContractModelFactory(module, modelProvider);
  }
}
