/*
 * Turns an AllocatedPlanModel into the AllocatedPlanContract.Model binding. get() forwards the
 * stored module and provider to provideInstance. That method pulls one model from the provider,
 * hands it to the module's provide method, and null-checks the result before returning it. Nothing
 * is cached, so every get() repeats both steps.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.AllocatedPlanContract;
import com.taltezo.mvparms.towel.mvp.model.AllocatedPlanModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds AllocatedPlanContract.Model by passing an AllocatedPlanModel from modelProvider to
 * AllocatedPlanModule.provideAllocatedPlanModel.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllocatedPlanContractModelFactory implements Factory<AllocatedPlanContract.Model> {
  private final AllocatedPlanModule module;

  private final Provider<AllocatedPlanModel> modelProvider;

  public AllocatedPlanContractModelFactory(AllocatedPlanModule module,
      Provider<AllocatedPlanModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AllocatedPlanContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AllocatedPlanContract.Model provideInstance(AllocatedPlanModule module,
      Provider<AllocatedPlanModel> modelProvider) {
    // The provider is asked first, so a failure while building the model surfaces before the
    // module is consulted.
    return provideAllocatedPlanModel(module, modelProvider.get());
  }

  public static AllocatedPlanContractModelFactory create(AllocatedPlanModule module,
      Provider<AllocatedPlanModel> modelProvider) {
    return new AllocatedPlanContractModelFactory(module, modelProvider);
  }

  public static AllocatedPlanContract.Model provideAllocatedPlanModel(
      AllocatedPlanModule instance, AllocatedPlanModel model) {
    // A null result throws NullPointerException carrying this message rather than reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideAllocatedPlanModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
