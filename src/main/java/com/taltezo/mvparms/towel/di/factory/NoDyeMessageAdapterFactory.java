package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.ui.adapter.NoDyeMessageListAdapter;

public final class NoDyeMessageAdapterFactory implements a.a.b_2 {
  private final DyeOrderDetailModule component;

  public NoDyeMessageAdapterFactory(DyeOrderDetailModule component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return provide();
  }

  public NoDyeMessageListAdapter provide() {
    return provideDelegate(component);
  }

  public static NoDyeMessageListAdapter provideDelegate(DyeOrderDetailModule component) {
    return provideNonNull(component);
  }

  public static NoDyeMessageAdapterFactory create(DyeOrderDetailModule component) {
    return new NoDyeMessageAdapterFactory(component);
  }

  public static NoDyeMessageListAdapter provideNonNull(DyeOrderDetailModule component) {
    return a.a.e.a(component.provideNoDyeMessageAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
