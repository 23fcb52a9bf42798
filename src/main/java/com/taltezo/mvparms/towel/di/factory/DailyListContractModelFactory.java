/*
 * Resolves a DailyListModel on demand and hands it to DailyListModule. A call runs get(),
 * provide() and provideInstance(), then the static provideDailyListModel(), which calls the module
 * and throws on null. Nothing is cached, so every get() resolves the model again.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.DailyListContract;
import com.taltezo.mvparms.towel.mvp.model.DailyListModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DailyListContract.Model by passing the DailyListModel from modelProvider to DailyListModule.
 */
public final class DailyListContractModelFactory implements Factory<DailyListContract.Model> {
  private final DailyListModule module;

  private final Provider<DailyListModel> modelProvider;

  /**
   * Both arguments are kept unchecked; a null one fails only when get() runs.
   */
  public DailyListContractModelFactory(DailyListModule module,
      Provider<DailyListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DailyListContract.Model get() {
    return provide();
  }

  public DailyListContract.Model provide() {
    return provideInstance(module, modelProvider);
  }

  public static DailyListContract.Model provideInstance(DailyListModule module,
      Provider<DailyListModel> modelProvider) {
    // The provider is asked first, on every call, so a provider failure stops the module method
    // from running.
    return provideDailyListModel(module, modelProvider.get());
  }

  public static DailyListContract.Model provideDailyListModel(DailyListModule instance,
      DailyListModel model) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideDailyListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, taking the same two arguments.
   */
  public static DailyListContractModelFactory create(DailyListModule module,
      Provider<DailyListModel> modelProvider) {
    return new DailyListContractModelFactory(module, modelProvider);
  }
}
