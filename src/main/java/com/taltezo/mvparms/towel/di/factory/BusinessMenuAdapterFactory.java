/*
 * Supplies a MenuAdapter from BusinessModule.provideMenuAdapter. The instance methods only forward
 * to the static ones, so a caller already holding the module can use the statics without building
 * a factory.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.ui.adapter.MenuAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusinessMenuAdapterFactory implements Factory<MenuAdapter> {
  private final BusinessModule module;

  public BusinessMenuAdapterFactory(BusinessModule module) {
    this.module = module;
  }

  @Override
  public MenuAdapter get() {
    return provide();
  }

  public MenuAdapter provide() {
    return provideInstance(module);
  }

  public static MenuAdapter provideInstance(BusinessModule module) {
    return provideMenuAdapter(module);
  }

  public static MenuAdapter provideMenuAdapter(BusinessModule instance) {
    // A null adapter from the module raises a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideMenuAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BusinessMenuAdapterFactory create(BusinessModule module) {
    return new BusinessMenuAdapterFactory(module);
  }
}
