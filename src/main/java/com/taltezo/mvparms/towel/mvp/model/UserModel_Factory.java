/*
 * Builds UserModel objects from a single repository manager provider: get() resolves the provider
 * and calls the one-argument constructor, and create and newUserModel offer the same steps
 * statically, with a provider or with a ready value.
 */
package com.taltezo.mvparms.towel.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class UserModel_Factory implements Factory<UserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserModel get() {
    // No instance is cached, so each call builds a new UserModel.
    return provideInstance(repositoryManagerProvider);
  }

  public static UserModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserModel(repositoryManagerProvider.get());
  }

  public static UserModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserModel_Factory(repositoryManagerProvider);
  }

  public static UserModel newUserModel(IRepositoryManager repositoryManager) {
    // Takes a resolved repository manager, for callers that construct the model without the
    // container.
    return new UserModel(repositoryManager);
  }
}
