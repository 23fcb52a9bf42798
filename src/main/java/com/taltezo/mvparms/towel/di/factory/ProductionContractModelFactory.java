/*
 * Produces ProductionContract.Model by pulling a ProductionModel from its provider and passing it
 * to MenuModule.provideModel, the module this factory is built on. get() leads through provide()
 * and provideInstance() to provideModel(), which null-checks the module's answer. Nothing is
 * stored, so every get() repeats both steps.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.ProductionContract;
import com.taltezo.mvparms.towel.mvp.model.ProductionModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductionContractModelFactory implements Factory<ProductionContract.Model> {
  private final MenuModule module;

  /**
   * Not read until provideInstance runs, so building the factory does not obtain a
   * ProductionModel.
   */
  private final Provider<ProductionModel> modelProvider;

  public ProductionContractModelFactory(MenuModule module, Provider<ProductionModel> modelProvider
      ) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProductionContract.Model get() {
    return provide();
  }

  public ProductionContract.Model provide() {
    return provideInstance(module, modelProvider);
  }

  public static ProductionContract.Model provideInstance(MenuModule module, Provider<ProductionModel> modelProvider) {
    return provideModel(module, modelProvider.get());
  }

  public static ProductionContract.Model provideModel(MenuModule instance, ProductionModel model) {
    // A null model from MenuModule throws a NullPointerException with this message; any other
    // result is returned unchanged.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProductionContractModelFactory create(MenuModule module, Provider<ProductionModel> modelProvider) {
    return new ProductionContractModelFactory(module, modelProvider);
  }
}
