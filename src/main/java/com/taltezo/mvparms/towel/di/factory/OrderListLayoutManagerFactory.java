/*
 * Supplies the RecyclerView.LayoutManager binding from OrderListModule.provideLayoutManager; get()
 * goes through provideInstance, and nothing is kept between calls.
 */
package com.taltezo.mvparms.towel.di.factory;

import android.support.v7.widget.RecyclerView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderListLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  // Sole state, fixed at construction.
  private final OrderListModule module;

  public OrderListLayoutManagerFactory(OrderListModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(OrderListModule module) {
    return provideLayoutManager(module);
  }

  public static OrderListLayoutManagerFactory create(OrderListModule module) {
    return new OrderListLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(OrderListModule instance) {
    // Any concrete subclass the module returns passes through typed as RecyclerView.LayoutManager;
    // only null is rejected, with NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
