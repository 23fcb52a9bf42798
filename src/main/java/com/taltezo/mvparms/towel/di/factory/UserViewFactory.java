/*
 * Resolves UserContract.View through get(), provide() and provideInstance() to getView(), which
 * calls UserModule.provideUserView.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserViewFactory implements Factory<UserContract.View> {
  /**
   * The UserModule passed in at construction; it is read on every request.
   */
  private final UserModule module;

  public UserViewFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public UserContract.View get() {
    return provide();
  }

  public UserContract.View provide() {
    return provideInstance(module);
  }

  public static UserContract.View provideInstance(UserModule module) {
    return getView(module);
  }

  public static UserContract.View getView(UserModule instance) {
    // A null view throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserViewFactory create(UserModule module) {
    return new UserViewFactory(module);
  }
}
