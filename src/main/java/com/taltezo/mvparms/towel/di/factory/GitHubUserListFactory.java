/*
 * Supplies List<GitHubUser> through UserModule.provideUserList, delegating get() to provide() and
 * then to the static methods.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.model.entity.GitHubUser;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GitHubUserListFactory implements Factory<List<GitHubUser>> {
  private final UserModule module;

  public GitHubUserListFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public List<GitHubUser> get() {
    return provide();
  }

  public List<GitHubUser> provide() {
    return provideInstance(module);
  }

  public static List<GitHubUser> provideInstance(UserModule module) {
    return provideUserList(module);
  }

  public static List<GitHubUser> provideUserList(UserModule instance) {
    // Only a null list is rejected. An empty list passes through unchanged, and the list returned
    // is the very object the module hands back.
    return Preconditions.checkNotNull(instance.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GitHubUserListFactory create(UserModule module) {
    return new GitHubUserListFactory(module);
  }
}
