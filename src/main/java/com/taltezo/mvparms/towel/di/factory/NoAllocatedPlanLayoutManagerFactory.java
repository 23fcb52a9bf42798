/*
 * Supplies the RecyclerView.LayoutManager binding from NoAllocatedPlanModule.provideLayoutManager,
 * delegating get() through provideInstance; nothing is cached, so each get() calls the module
 * again.
 */
package com.taltezo.mvparms.towel.di.factory;

import android.support.v7.widget.RecyclerView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoAllocatedPlanLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final NoAllocatedPlanModule module;

  public NoAllocatedPlanLayoutManagerFactory(NoAllocatedPlanModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(NoAllocatedPlanModule module) {
    return provideLayoutManager(module);
  }

  public static NoAllocatedPlanLayoutManagerFactory create(NoAllocatedPlanModule module) {
    return new NoAllocatedPlanLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(NoAllocatedPlanModule instance) {
    // The declared type is the abstract RecyclerView.LayoutManager, so any concrete manager the
    // module returns is accepted, but null is turned into a NullPointerException.
    return Preconditions.checkNotNull(instance.provideLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
