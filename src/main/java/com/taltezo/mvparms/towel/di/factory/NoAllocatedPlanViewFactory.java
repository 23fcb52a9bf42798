package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.NoAllocatedPlanContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the View held by NoAllocatedPlanModule through provideNoAllocatedPlanView(). Each get() returns whatever
 * the module holds at that moment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoAllocatedPlanViewFactory implements Factory<NoAllocatedPlanContract.View> {
  private final NoAllocatedPlanModule module;

  public NoAllocatedPlanViewFactory(NoAllocatedPlanModule module) {
    this.module = module;
  }

  @Override
  public NoAllocatedPlanContract.View get() {
    return provideInstance(module);
  }

  public static NoAllocatedPlanContract.View provideInstance(NoAllocatedPlanModule module) {
    return provideNoAllocatedPlanView(module);
  }

  public static NoAllocatedPlanViewFactory create(NoAllocatedPlanModule module) {
    return new NoAllocatedPlanViewFactory(module);
  }

  public static NoAllocatedPlanContract.View provideNoAllocatedPlanView(
      NoAllocatedPlanModule instance) {
    // If provideNoAllocatedPlanView() returns null, injection fails here with a NullPointerException rather than
    // handing null on.
    return Preconditions.checkNotNull(instance.provideNoAllocatedPlanView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
