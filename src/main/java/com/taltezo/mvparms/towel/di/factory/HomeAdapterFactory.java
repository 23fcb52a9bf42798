/*
 * Supplies a QuickEntryAdapter through HomeModule. get(), provide() and provideDelegate() all end
 * in provideNonNull(), which makes the one module call and checks it.
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.taltezo.mvparms.towel.mvp.ui.adapter.QuickEntryAdapter;

/**
 * The QuickEntryAdapter comes from the module's provideQuickEntryAdapter(), called again on each get()
 * and not cached here.
 */
public final class HomeAdapterFactory implements Factory<QuickEntryAdapter> {
  private final HomeModule homeModule;

  public HomeAdapterFactory(HomeModule homeModule) {
    this.homeModule = homeModule;
  }

  @Override
  public QuickEntryAdapter get() {
    return provide();
  }

  public QuickEntryAdapter provide() {
    return provideDelegate(homeModule);
  }

  /**
   * Static entry for callers that hold only a HomeModule; it adds nothing beyond forwarding.
   */
  public static QuickEntryAdapter provideDelegate(HomeModule homeModule) {
    return provideNonNull(homeModule);
  }

  public static HomeAdapterFactory create(HomeModule homeModule) {
    return new HomeAdapterFactory(homeModule);
  }

  /**
   * A null adapter from the module throws NullPointerException with this message instead of being
   * returned.
   */
  public static QuickEntryAdapter provideNonNull(HomeModule homeModule) {
    return Preconditions.checkNotNull(homeModule.provideQuickEntryAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
