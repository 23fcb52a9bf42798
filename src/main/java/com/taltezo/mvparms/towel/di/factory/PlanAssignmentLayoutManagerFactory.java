/*
 * Supplies the RecyclerView.LayoutManager binding from PlanAssignmentModule.provideLayoutManager,
 * through get() and provideInstance, with the module reference as its only state.
 */
package com.taltezo.mvparms.towel.di.factory;

import android.support.v7.widget.RecyclerView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlanAssignmentLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final PlanAssignmentModule module;

  public PlanAssignmentLayoutManagerFactory(PlanAssignmentModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(PlanAssignmentModule module) {
    return provideLayoutManager(module);
  }

  public static PlanAssignmentLayoutManagerFactory create(PlanAssignmentModule module) {
    return new PlanAssignmentLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(PlanAssignmentModule instance) {
    // Calls the module on every get(); whatever concrete manager comes back is returned as is, and
    // null raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
