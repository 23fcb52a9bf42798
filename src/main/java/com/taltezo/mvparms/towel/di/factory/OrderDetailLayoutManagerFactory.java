/*
 * Supplies a LinearLayoutManager from OrderDetailModule.provideLayoutManager; get() and the static
 * provideInstance follow the same call, and create wraps the constructor.
 */
package com.taltezo.mvparms.towel.di.factory;

import android.support.v7.widget.LinearLayoutManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final OrderDetailModule module;

  public OrderDetailLayoutManagerFactory(OrderDetailModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module);
  }

  public static LinearLayoutManager provideInstance(OrderDetailModule module) {
    return provideLayoutManager(module);
  }

  public static OrderDetailLayoutManagerFactory create(OrderDetailModule module) {
    return new OrderDetailLayoutManagerFactory(module);
  }

  public static LinearLayoutManager provideLayoutManager(OrderDetailModule instance) {
    // Each call asks the module again, and a null manager becomes a NullPointerException with this
    // message rather than a null binding.
    return Preconditions.checkNotNull(instance.provideLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
