/*
 * Builds NoAllocatedPlanContract.Model by drawing a NoAllocatedPlanModel from modelProvider and
 * passing it to NoAllocatedPlanModule.provideNoAllocatedPlanModel. The two final fields are the
 * only state and are set once in the constructor. get() and the static provideInstance take the
 * same path, so callers holding just the module and provider can skip creating a factory.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.NoAllocatedPlanContract;
import com.taltezo.mvparms.towel.mvp.model.NoAllocatedPlanModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoAllocatedPlanContractModelFactory implements Factory<NoAllocatedPlanContract.Model> {
  private final NoAllocatedPlanModule module;

  private final Provider<NoAllocatedPlanModel> modelProvider;

  public NoAllocatedPlanContractModelFactory(NoAllocatedPlanModule module,
      Provider<NoAllocatedPlanModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NoAllocatedPlanContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static NoAllocatedPlanContract.Model provideInstance(NoAllocatedPlanModule module,
      Provider<NoAllocatedPlanModel> modelProvider) {
    // The provider is consulted once per call, before the module method runs.
    return provideNoAllocatedPlanModel(module, modelProvider.get());
  }

  public static NoAllocatedPlanContractModelFactory create(NoAllocatedPlanModule module,
      Provider<NoAllocatedPlanModel> modelProvider) {
    return new NoAllocatedPlanContractModelFactory(module, modelProvider);
  }

  public static NoAllocatedPlanContract.Model provideNoAllocatedPlanModel(NoAllocatedPlanModule instance,
      NoAllocatedPlanModel model) {
    // Rejects a null return with NullPointerException.
    return Preconditions.checkNotNull(instance.provideNoAllocatedPlanModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
