/*
 * Supplies a MenuAdapter from MenuModule.provideMenuAdapter. The module is asked on each get(),
 * and its result is returned after a null check.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.ui.adapter.MenuAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuAdapterFactory implements Factory<MenuAdapter> {
  /**
   * The MenuModule passed to create() or to the constructor; every request reads it.
   */
  private final MenuModule module;

  public MenuAdapterFactory(MenuModule module) {
    this.module = module;
  }

  @Override
  public MenuAdapter get() {
    return provide();
  }

  public MenuAdapter provide() {
    return provideInstance(module);
  }

  public static MenuAdapter provideInstance(MenuModule module) {
    return provideMenuAdapter(module);
  }

  public static MenuAdapter provideMenuAdapter(MenuModule instance) {
    // A null adapter throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMenuAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MenuAdapterFactory create(MenuModule module) {
    return new MenuAdapterFactory(module);
  }
}
