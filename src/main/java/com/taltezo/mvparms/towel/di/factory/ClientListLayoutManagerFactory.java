/*
 * Supplies a LinearLayoutManager from OrderAddModule.provideLayoutManager; get(), provideInstance
 * and provideLayoutManager form a straight chain with no state beyond the module reference.
 */
package com.taltezo.mvparms.towel.di.factory;

import android.support.v7.widget.LinearLayoutManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientListLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final OrderAddModule module;

  public ClientListLayoutManagerFactory(OrderAddModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module);
  }

  public static LinearLayoutManager provideInstance(OrderAddModule module) {
    return provideLayoutManager(module);
  }

  public static ClientListLayoutManagerFactory create(OrderAddModule module) {
    return new ClientListLayoutManagerFactory(module);
  }

  public static LinearLayoutManager provideLayoutManager(OrderAddModule instance) {
    // A null layout manager from the module ends injection here with a NullPointerException
    // holding this message, so consumers never see null.
    return Preconditions.checkNotNull(instance.provideLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
