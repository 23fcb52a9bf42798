/*
 * Supplies a NoDyeMessageListAdapter from the same DyeOrderDetailModule that serves the dye order
 * detail factories, through provideNoDyeMessageAdapter(). get(), provide() and provideDelegate()
 * all end in provideNonNull().
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.taltezo.mvparms.towel.mvp.ui.adapter.NoDyeMessageListAdapter;

public final class NoDyeMessageAdapterFactory implements Factory<NoDyeMessageListAdapter> {
  private final DyeOrderDetailModule component;

  public NoDyeMessageAdapterFactory(DyeOrderDetailModule component) {
    this.component = component;
  }

  @Override
  public NoDyeMessageListAdapter get() {
    return provide();
  }

  public NoDyeMessageListAdapter provide() {
    return provideDelegate(component);
  }

  /**
   * Static forwarder for callers that hold only the module.
   */
  public static NoDyeMessageListAdapter provideDelegate(DyeOrderDetailModule component) {
    return provideNonNull(component);
  }

  public static NoDyeMessageAdapterFactory create(DyeOrderDetailModule component) {
    return new NoDyeMessageAdapterFactory(component);
  }

  /**
   * Calls the module afresh on each use, with no caching. A null adapter throws
   * NullPointerException with this message.
   */
  public static NoDyeMessageListAdapter provideNonNull(DyeOrderDetailModule component) {
    return Preconditions.checkNotNull(component.provideNoDyeMessageAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
