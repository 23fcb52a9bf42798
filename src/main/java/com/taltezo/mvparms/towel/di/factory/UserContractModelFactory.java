/*
 * Builds UserContract.Model by taking a UserModel from its provider and passing it into
 * UserModule.provideUserModel. get() goes through provide() and provideInstance() to
 * provideUserModel(), which null-checks the module's answer. Each request repeats both the
 * provider lookup and the module call.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.UserContract;
import com.taltezo.mvparms.towel.mvp.model.UserModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserContractModelFactory implements Factory<UserContract.Model> {
  private final UserModule module;

  private final Provider<UserModel> modelProvider;

  public UserContractModelFactory(UserModule module, Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserContract.Model get() {
    return provide();
  }

  public UserContract.Model provide() {
    return provideInstance(module, modelProvider);
  }

  public static UserContract.Model provideInstance(UserModule module, Provider<UserModel> modelProvider) {
    // The UserModel is obtained here, once per call, not when the factory is built.
    return provideUserModel(module, modelProvider.get());
  }

  public static UserContract.Model provideUserModel(UserModule instance, UserModel model) {
    // A null model from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserContractModelFactory create(UserModule module, Provider<UserModel> modelProvider) {
    return new UserContractModelFactory(module, modelProvider);
  }
}
