/*
 * Turns ClientModule.getView into the ClientContract.View binding. get() runs provide(), then
 * provideInstance(), then the null-checked module call.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.ClientContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientViewFactory implements Factory<ClientContract.View> {
  /**
   * The factory's only state; set once in the constructor and never replaced.
   */
  private final ClientModule module;

  public ClientViewFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public ClientContract.View get() {
    return provide();
  }

  public ClientContract.View provide() {
    return provideInstance(module);
  }

  public static ClientContract.View provideInstance(ClientModule module) {
    return getView(module);
  }

  public static ClientContract.View getView(ClientModule instance) {
    // A null view from the module throws a NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClientViewFactory create(ClientModule module) {
    return new ClientViewFactory(module);
  }
}
