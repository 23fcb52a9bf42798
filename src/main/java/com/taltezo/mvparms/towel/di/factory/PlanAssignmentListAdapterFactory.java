/*
 * Exposes PlanAssignmentModule's list adapter as an injectable binding, with get() routed through
 * the static provideInstance so both paths share one null-checked call into the module.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.ui.adapter.PlanAssignmentListAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PlanAssignmentListAdapter that PlanAssignmentModule returns from
 * providePlanAssignmentListAdapter. Nothing is cached between get() calls.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlanAssignmentListAdapterFactory implements Factory<PlanAssignmentListAdapter> {
  // Not checked for null here; a null module only fails when get() first calls into it.
  private final PlanAssignmentModule module;

  public PlanAssignmentListAdapterFactory(PlanAssignmentModule module) {
    this.module = module;
  }

  @Override
  public PlanAssignmentListAdapter get() {
    return provideInstance(module);
  }

  public static PlanAssignmentListAdapter provideInstance(PlanAssignmentModule module) {
    return providePlanAssignmentListAdapter(module);
  }

  public static PlanAssignmentListAdapterFactory create(PlanAssignmentModule module) {
    return new PlanAssignmentListAdapterFactory(module);
  }

  public static PlanAssignmentListAdapter providePlanAssignmentListAdapter(PlanAssignmentModule instance) {
    // A null adapter aborts with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providePlanAssignmentListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
