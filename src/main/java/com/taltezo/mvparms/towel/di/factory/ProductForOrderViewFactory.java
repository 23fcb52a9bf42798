/*
 * Exposes ProductForOrderModule's view as an injectable binding: get() passes the stored module
 * through provideInstance to the static getView, which calls the module's getView and null-checks
 * the result.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.ProductForOrderContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the View that ProductForOrderModule returns from getView(). It reflects the module's
 * state at each get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductForOrderViewFactory implements Factory<ProductForOrderContract.View> {
  // Sole state; assigned once and never null-checked, so a null module fails at the first get().
  private final ProductForOrderModule module;

  public ProductForOrderViewFactory(ProductForOrderModule module) {
    this.module = module;
  }

  @Override
  public ProductForOrderContract.View get() {
    return provideInstance(module);
  }

  public static ProductForOrderContract.View provideInstance(ProductForOrderModule module) {
    return getView(module);
  }

  public static ProductForOrderViewFactory create(ProductForOrderModule module) {
    return new ProductForOrderViewFactory(module);
  }

  public static ProductForOrderContract.View getView(ProductForOrderModule instance) {
    // Null raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
