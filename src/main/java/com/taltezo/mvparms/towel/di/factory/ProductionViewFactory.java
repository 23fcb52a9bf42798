/*
 * Supplies ProductionContract.View from MenuModule.provideView, asking the module again on every
 * get() through provide() and provideInstance().
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.ProductionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductionViewFactory implements Factory<ProductionContract.View> {
  private final MenuModule module;

  public ProductionViewFactory(MenuModule module) {
    this.module = module;
  }

  @Override
  public ProductionContract.View get() {
    return provide();
  }

  public ProductionContract.View provide() {
    return provideInstance(module);
  }

  public static ProductionContract.View provideInstance(MenuModule module) {
    return provideView(module);
  }

  public static ProductionContract.View provideView(MenuModule instance) {
    // The view is returned as the module gives it. A null result throws a NullPointerException
    // with this message instead.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProductionViewFactory create(MenuModule module) {
    return new ProductionViewFactory(module);
  }
}
