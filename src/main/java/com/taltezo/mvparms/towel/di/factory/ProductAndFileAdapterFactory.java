/*
 * Exposes OrderAddModule's ProductAndFileAdapter as an injectable binding; get() forwards the
 * stored module through provideInstance to provideProductAndFileAdapter, the one place the module
 * is called.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.ui.adapter.ProductAndFileAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ProductAndFileAdapter that OrderAddModule returns from provideProductAndFileAdapter.
 * Nothing is cached between get() calls.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductAndFileAdapterFactory implements Factory<ProductAndFileAdapter> {
  private final OrderAddModule module;

  public ProductAndFileAdapterFactory(OrderAddModule module) {
    this.module = module;
  }

  @Override
  public ProductAndFileAdapter get() {
    return provideInstance(module);
  }

  public static ProductAndFileAdapter provideInstance(OrderAddModule module) {
    return provideProductAndFileAdapter(module);
  }

  // Static creation equivalent to the constructor; the module is stored without checks.
  public static ProductAndFileAdapterFactory create(OrderAddModule module) {
    return new ProductAndFileAdapterFactory(module);
  }

  public static ProductAndFileAdapter provideProductAndFileAdapter(OrderAddModule instance) {
    // A null adapter raises NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideProductAndFileAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
