/*
 * Builds PlanAssignmentContract.Model from a PlanAssignmentModel. provideInstance draws one model
 * from modelProvider, hands it to PlanAssignmentModule.providePlanAssignmentModel, then
 * null-checks the result. The instance get() supplies the stored module and provider, and the
 * static methods take them as parameters, so both paths behave alike.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.PlanAssignmentContract;
import com.taltezo.mvparms.towel.mvp.model.PlanAssignmentModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlanAssignmentContractModelFactory implements Factory<PlanAssignmentContract.Model> {
  private final PlanAssignmentModule module;

  private final Provider<PlanAssignmentModel> modelProvider;

  public PlanAssignmentContractModelFactory(PlanAssignmentModule module,
      Provider<PlanAssignmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PlanAssignmentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PlanAssignmentContract.Model provideInstance(PlanAssignmentModule module,
      Provider<PlanAssignmentModel> modelProvider) {
    // One provider call per get(); this factory keeps no model of its own between calls.
    return providePlanAssignmentModel(module, modelProvider.get());
  }

  public static PlanAssignmentContractModelFactory create(PlanAssignmentModule module,
      Provider<PlanAssignmentModel> modelProvider) {
    return new PlanAssignmentContractModelFactory(module, modelProvider);
  }

  public static PlanAssignmentContract.Model providePlanAssignmentModel(PlanAssignmentModule instance,
      PlanAssignmentModel model) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.providePlanAssignmentModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
