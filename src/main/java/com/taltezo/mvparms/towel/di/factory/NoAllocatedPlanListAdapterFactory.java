/*
 * Supplies the NoAllocatedPlanListAdapter binding: get() hands the stored NoAllocatedPlanModule to
 * provideInstance, which forwards to provideNoAllocatedPlanListAdapter, where the module's return
 * value is checked for null.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.ui.adapter.NoAllocatedPlanListAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoAllocatedPlanListAdapterFactory implements Factory<NoAllocatedPlanListAdapter> {
  // The only state; set once by the constructor or by create, which just calls the constructor.
  private final NoAllocatedPlanModule module;

  public NoAllocatedPlanListAdapterFactory(NoAllocatedPlanModule module) {
    this.module = module;
  }

  @Override
  public NoAllocatedPlanListAdapter get() {
    return provideInstance(module);
  }

  public static NoAllocatedPlanListAdapter provideInstance(NoAllocatedPlanModule module) {
    return provideNoAllocatedPlanListAdapter(module);
  }

  public static NoAllocatedPlanListAdapterFactory create(NoAllocatedPlanModule module) {
    return new NoAllocatedPlanListAdapterFactory(module);
  }

  public static NoAllocatedPlanListAdapter provideNoAllocatedPlanListAdapter(
      NoAllocatedPlanModule instance) {
    // Null from the module stops injection with this message.
    return Preconditions.checkNotNull(instance.provideNoAllocatedPlanListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
