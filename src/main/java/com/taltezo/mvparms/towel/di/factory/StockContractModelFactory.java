/*
 * Builds StockContract.Model by fetching a StockModel from the injected provider and passing it to
 * StockModule.provideTransferModel. Requests run get(), provide(), provideInstance(), then
 * provideTransferModel(). The module's answer is null-checked, and no result is cached.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.StockContract;
import com.taltezo.mvparms.towel.mvp.model.StockModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StockContractModelFactory implements Factory<StockContract.Model> {
  private final StockModule module;

  private final Provider<StockModel> modelProvider;

  public StockContractModelFactory(StockModule module, Provider<StockModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StockContract.Model get() {
    return provide();
  }

  public StockContract.Model provide() {
    return provideInstance(module, modelProvider);
  }

  public static StockContract.Model provideInstance(StockModule module, Provider<StockModel> modelProvider) {
    // The provider is called on each request, so whether the StockModel is fresh or shared depends
    // on how that provider is scoped.
    return provideTransferModel(module, modelProvider.get());
  }

  public static StockContract.Model provideTransferModel(StockModule instance, StockModel model) {
    // A null from provideTransferModel ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTransferModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StockContractModelFactory create(StockModule module, Provider<StockModel> modelProvider) {
    return new StockContractModelFactory(module, modelProvider);
  }
}
