/*
 * Supplies the List of QuickEntryItem built by HomeModule.provideQuickEntryList(). Every access
 * path ends in provideNonNull(), and nothing is cached here.
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.taltezo.mvparms.towel.mvp.model.entity.QuickEntryItem;

import java.util.List;

public final class HomeQuickEntryListFactory implements Factory<List<QuickEntryItem>> {
  private final HomeModule homeModule;

  public HomeQuickEntryListFactory(HomeModule homeModule) {
    this.homeModule = homeModule;
  }

  @Override
  public List<QuickEntryItem> get() {
    return provide();
  }

  public List<QuickEntryItem> provide() {
    return provideDelegate(homeModule);
  }

  public static List<QuickEntryItem> provideDelegate(HomeModule homeModule) {
    return provideNonNull(homeModule);
  }

  public static HomeQuickEntryListFactory create(HomeModule homeModule) {
    return new HomeQuickEntryListFactory(homeModule);
  }

  /**
   * Rejects only a null list, with NullPointerException. An empty list is returned as it is, so
   * callers must handle zero items.
   */
  public static List<QuickEntryItem> provideNonNull(HomeModule homeModule) {
    return Preconditions.checkNotNull(homeModule.provideQuickEntryList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
