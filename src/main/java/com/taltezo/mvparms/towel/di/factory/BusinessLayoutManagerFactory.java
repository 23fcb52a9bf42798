/*
 * Hands out a RecyclerView.LayoutManager taken from BusinessModule.provideLayoutManager. It is
 * reached through get(), provide() and provideInstance() in turn, with nothing cached between
 * calls.
 */
package com.taltezo.mvparms.towel.di.factory;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusinessLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final BusinessModule module;

  public BusinessLayoutManagerFactory(BusinessModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provide();
  }

  public RecyclerView.LayoutManager provide() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(BusinessModule module) {
    return provideLayoutManager(module);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(BusinessModule instance) {
    // If the module yields null, Preconditions.checkNotNull throws a NullPointerException with
    // this message. The failure therefore surfaces when the manager is requested, not at its first
    // use.
    return Preconditions.checkNotNull(instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BusinessLayoutManagerFactory create(BusinessModule module) {
    return new BusinessLayoutManagerFactory(module);
  }
}
