/*
 * Supplies the AllocatedPlanListAdapter binding by asking AllocatedPlanModule for it on each
 * get(). The instance get() and the static provideInstance reach the same null-checked call, and
 * create is a static alternative to the constructor.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.ui.adapter.AllocatedPlanListAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllocatedPlanListAdapterFactory implements Factory<AllocatedPlanListAdapter> {
  // Held as given; a null module is not rejected here and only fails with NullPointerException on
  // the first get().
  private final AllocatedPlanModule module;

  public AllocatedPlanListAdapterFactory(AllocatedPlanModule module) {
    this.module = module;
  }

  @Override
  public AllocatedPlanListAdapter get() {
    return provideInstance(module);
  }

  public static AllocatedPlanListAdapter provideInstance(AllocatedPlanModule module) {
    return provideAllocatedPlanListAdapter(module);
  }

  public static AllocatedPlanListAdapterFactory create(AllocatedPlanModule module) {
    return new AllocatedPlanListAdapterFactory(module);
  }

  public static AllocatedPlanListAdapter provideAllocatedPlanListAdapter(
      AllocatedPlanModule instance) {
    return Preconditions.checkNotNull(instance.provideAllocatedPlanListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
