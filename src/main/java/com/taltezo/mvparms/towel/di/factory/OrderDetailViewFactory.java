/*
 * Supplies OrderDetailContract.View from OrderDetailModule.getView; the factory holds only the
 * module reference, and get() forwards through provideInstance to the static getView.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.OrderDetailContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailViewFactory implements Factory<OrderDetailContract.View> {
  // Not null-checked here; a null module fails at the first get().
  private final OrderDetailModule module;

  public OrderDetailViewFactory(OrderDetailModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailContract.View get() {
    return provideInstance(module);
  }

  public static OrderDetailContract.View provideInstance(OrderDetailModule module) {
    return getView(module);
  }

  public static OrderDetailViewFactory create(OrderDetailModule module) {
    return new OrderDetailViewFactory(module);
  }

  public static OrderDetailContract.View getView(OrderDetailModule instance) {
    // The result reflects the module when get() runs; null is refused with NullPointerException.
    return Preconditions.checkNotNull(instance.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
