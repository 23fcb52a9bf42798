/*
 * Supplies a DyeOrderListAdapter from DyeOrderListModule.provideDyeOrderAdapter(). The instance
 * methods get() and provide() and the static provideDelegate() all end in provideNonNull(), which
 * makes the single module call.
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeOrderListAdapter;

/**
 * Each call asks dyeOrderListModule.provideDyeOrderAdapter() again, with no caching in this
 * factory.
 */
public final class DyeOrderListAdapterFactory implements Factory<DyeOrderListAdapter> {
  private final DyeOrderListModule dyeOrderListModule;

  public DyeOrderListAdapterFactory(DyeOrderListModule dyeOrderListModule) {
    this.dyeOrderListModule = dyeOrderListModule;
  }

  @Override
  public DyeOrderListAdapter get() {
    return provide();
  }

  public DyeOrderListAdapter provide() {
    return provideDelegate(dyeOrderListModule);
  }

  /**
   * Lets code that holds only a module, and no factory, obtain the adapter through the same
   * checked path.
   */
  public static DyeOrderListAdapter provideDelegate(DyeOrderListModule dyeOrderListModule) {
    return provideNonNull(dyeOrderListModule);
  }

  public static DyeOrderListAdapterFactory create(DyeOrderListModule dyeOrderListModule) {
    return new DyeOrderListAdapterFactory(dyeOrderListModule);
  }

  /**
   * A null adapter throws NullPointerException carrying this message. A non-null adapter is
   * returned exactly as the module built it.
   */
  public static DyeOrderListAdapter provideNonNull(DyeOrderListModule dyeOrderListModule) {
    return Preconditions.checkNotNull(dyeOrderListModule.provideDyeOrderAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
