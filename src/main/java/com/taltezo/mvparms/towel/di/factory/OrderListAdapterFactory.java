/*
 * Supplies the OrderListAdapter binding by calling OrderListModule.provideOrderListAdapter on each
 * get(), through provideInstance, and refusing a null result.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.ui.adapter.OrderListAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderListAdapterFactory implements Factory<OrderListAdapter> {
  private final OrderListModule module;

  public OrderListAdapterFactory(OrderListModule module) {
    this.module = module;
  }

  @Override
  public OrderListAdapter get() {
    return provideInstance(module);
  }

  public static OrderListAdapter provideInstance(OrderListModule module) {
    // Static path usable without a factory instance; it gives the same result get() would for the
    // same module.
    return provideOrderListAdapter(module);
  }

  public static OrderListAdapterFactory create(OrderListModule module) {
    return new OrderListAdapterFactory(module);
  }

  public static OrderListAdapter provideOrderListAdapter(OrderListModule instance) {
    // Null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideOrderListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
