/*
 * Builds the BusinessContract.Model binding. A BusinessModel is pulled from the injected provider
 * and handed to BusinessModule.provideBusinessModel, and the module's result is null-checked and
 * returned. Calls run get(), then provide(), then provideInstance(), then provideBusinessModel().
 * No result is kept, so each get() fetches a model from the provider and asks the module anew.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.BusinessContract;
import com.taltezo.mvparms.towel.mvp.model.BusinessModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusinessContractModelFactory implements Factory<BusinessContract.Model> {
  private final BusinessModule module;

  /**
   * Resolved lazily: the constructor only stores it, and get() is called on it only inside
   * provideInstance.
   */
  private final Provider<BusinessModel> modelProvider;

  public BusinessContractModelFactory(BusinessModule module, Provider<BusinessModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BusinessContract.Model get() {
    return provide();
  }

  public BusinessContract.Model provide() {
    return provideInstance(module, modelProvider);
  }

  public static BusinessContract.Model provideInstance(BusinessModule module, Provider<BusinessModel> modelProvider) {
    // The provider's get() runs before the module call, so that provider's own scoping decides
    // whether the same BusinessModel is passed in each time.
    return provideBusinessModel(module, modelProvider.get());
  }

  public static BusinessContract.Model provideBusinessModel(BusinessModule instance, BusinessModel model) {
    return Preconditions.checkNotNull(instance.provideBusinessModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BusinessContractModelFactory create(BusinessModule module, Provider<BusinessModel> modelProvider) {
    return new BusinessContractModelFactory(module, modelProvider);
  }
}
