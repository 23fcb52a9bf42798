/*
 * Resolves a DailyEntryModel on demand and routes it through DailyEntryModule. A call runs get(),
 * provide() and provideInstance(), then the static provideDailyEntryModel(), which does the module
 * call and the null check. No result is kept, so caching can only come from the provider or from
 * the code that wraps this factory.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.DailyEntryContract;
import com.taltezo.mvparms.towel.mvp.model.DailyEntryModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DailyEntryContract.Model by passing the DailyEntryModel from modelProvider to DailyEntryModule.
 */
public final class DailyEntryContractModelFactory implements Factory<DailyEntryContract.Model> {
  private final DailyEntryModule module;

  private final Provider<DailyEntryModel> modelProvider;

  /**
   * Neither argument is checked here, so a null module or provider fails only on the first get().
   */
  public DailyEntryContractModelFactory(DailyEntryModule module,
      Provider<DailyEntryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DailyEntryContract.Model get() {
    return provide();
  }

  public DailyEntryContract.Model provide() {
    return provideInstance(module, modelProvider);
  }

  public static DailyEntryContract.Model provideInstance(DailyEntryModule module,
      Provider<DailyEntryModel> modelProvider) {
    // modelProvider is queried on every call and before the module method, so if it fails the
    // module is never called.
    return provideDailyEntryModel(module, modelProvider.get());
  }

  public static DailyEntryContract.Model provideDailyEntryModel(DailyEntryModule instance,
      DailyEntryModel model) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideDailyEntryModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor.
   */
  public static DailyEntryContractModelFactory create(DailyEntryModule module,
      Provider<DailyEntryModel> modelProvider) {
    return new DailyEntryContractModelFactory(module, modelProvider);
  }
}
