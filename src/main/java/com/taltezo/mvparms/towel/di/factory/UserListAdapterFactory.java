/*
 * Supplies a UserAdapter from UserModule.provideUserAdapter, passing each get() through provide()
 * and provideInstance() without caching.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.ui.adapter.UserAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserListAdapterFactory implements Factory<UserAdapter> {
  private final UserModule module;

  public UserListAdapterFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public UserAdapter get() {
    return provide();
  }

  public UserAdapter provide() {
    return provideInstance(module);
  }

  public static UserAdapter provideInstance(UserModule module) {
    return provideUserAdapter(module);
  }

  public static UserAdapter provideUserAdapter(UserModule instance) {
    // A null adapter raises a NullPointerException with this message. Otherwise the module's
    // adapter is returned as is.
    return Preconditions.checkNotNull(instance.provideUserAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserListAdapterFactory create(UserModule module) {
    return new UserListAdapterFactory(module);
  }
}
