package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.PlanAssignmentContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the View returned by PlanAssignmentModule.providePlanAssignmentView(). Each get() returns whatever the
 * module holds at that moment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlanAssignmentViewFactory implements Factory<PlanAssignmentContract.View> {
  private final PlanAssignmentModule module;

  public PlanAssignmentViewFactory(PlanAssignmentModule module) {
    this.module = module;
  }

  @Override
  public PlanAssignmentContract.View get() {
    return provideInstance(module);
  }

  public static PlanAssignmentContract.View provideInstance(PlanAssignmentModule module) {
    return providePlanAssignmentView(module);
  }

  public static PlanAssignmentViewFactory create(PlanAssignmentModule module) {
    return new PlanAssignmentViewFactory(module);
  }

  public static PlanAssignmentContract.View providePlanAssignmentView(PlanAssignmentModule instance) {
    // If providePlanAssignmentView() returns null, injection fails here with a NullPointerException instead of
    // passing null on.
    return Preconditions.checkNotNull(instance.providePlanAssignmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
