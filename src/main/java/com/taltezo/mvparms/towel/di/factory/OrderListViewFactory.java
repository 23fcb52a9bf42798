/*
 * Supplies OrderListContract.View from OrderListModule.getView, forwarding get() through
 * provideInstance to the static getView wrapper.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.OrderListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderListViewFactory implements Factory<OrderListContract.View> {
  private final OrderListModule module;

  public OrderListViewFactory(OrderListModule module) {
    this.module = module;
  }

  @Override
  public OrderListContract.View get() {
    return provideInstance(module);
  }

  public static OrderListContract.View provideInstance(OrderListModule module) {
    return getView(module);
  }

  // Same as calling the constructor.
  public static OrderListViewFactory create(OrderListModule module) {
    return new OrderListViewFactory(module);
  }

  public static OrderListContract.View getView(OrderListModule instance) {
    // Reads the view from the module at call time; if it is null, injection stops with
    // NullPointerException and this message.
    return Preconditions.checkNotNull(instance.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
