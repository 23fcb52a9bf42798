/*
 * Supplies a RecyclerView.LayoutManager from MenuModule.provideLayoutManager. get() and provide()
 * are the instance entry points, while provideInstance() and provideLayoutManager() can be called
 * statically by a caller that already holds a module.
 */
package com.taltezo.mvparms.towel.di.factory;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final MenuModule module;

  public MenuLayoutManagerFactory(MenuModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provide();
  }

  public RecyclerView.LayoutManager provide() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(MenuModule module) {
    return provideLayoutManager(module);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(MenuModule instance) {
    // A null manager from the module is turned into a NullPointerException with this message, so
    // no caller sees null.
    return Preconditions.checkNotNull(instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MenuLayoutManagerFactory create(MenuModule module) {
    return new MenuLayoutManagerFactory(module);
  }
}
