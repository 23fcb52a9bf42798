/*
 * Supplies a ProductListAdapter from OrderDetailModule.provideOrderAdapter; get() routes through
 * provideInstance to the static provideOrderAdapter, which null-checks the module's result.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.ui.adapter.ProductListAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductListAdapterFactory implements Factory<ProductListAdapter> {
  private final OrderDetailModule module;

  public ProductListAdapterFactory(OrderDetailModule module) {
    this.module = module;
  }

  @Override
  public ProductListAdapter get() {
    return provideInstance(module);
  }

  public static ProductListAdapter provideInstance(OrderDetailModule module) {
    return provideOrderAdapter(module);
  }

  public static ProductListAdapterFactory create(OrderDetailModule module) {
    return new ProductListAdapterFactory(module);
  }

  public static ProductListAdapter provideOrderAdapter(OrderDetailModule instance) {
    // The module method's name differs from the adapter type, so renaming either side means
    // updating this call; a null return throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideOrderAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
