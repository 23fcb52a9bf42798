/*
 * Supplies OrderAddContract.View by calling OrderAddModule.getView on each get(), through
 * provideInstance and the static getView wrapper.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.OrderAddContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderAddViewFactory implements Factory<OrderAddContract.View> {
  private final OrderAddModule module;

  public OrderAddViewFactory(OrderAddModule module) {
    this.module = module;
  }

  @Override
  public OrderAddContract.View get() {
    return provideInstance(module);
  }

  public static OrderAddContract.View provideInstance(OrderAddModule module) {
    return getView(module);
  }

  public static OrderAddViewFactory create(OrderAddModule module) {
    return new OrderAddViewFactory(module);
  }

  public static OrderAddContract.View getView(OrderAddModule instance) {
    // The view comes from the module's state at the moment this runs; a null view fails injection
    // with NullPointerException and this message instead of being injected.
    return Preconditions.checkNotNull(instance.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
