/*
 * Builds HomeModel objects for Dagger from three providers: a repository manager, a Gson and the
 * Application. Each get() runs provideInstance, which resolves them and passes all three to the
 * constructor, so every call returns a new model. No field injection happens afterwards.
 */
package com.taltezo.mvparms.towel.mvp.model;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class HomeModel_Factory implements Factory<HomeModel> {
  /**
   * Held unresolved; each provider is read once per get().
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HomeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Arguments are resolved in order: repository manager, then Gson, then Application.
    return new HomeModel(
        repositoryManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get());
  }

  public static HomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Same construction as provideInstance, using concrete values the caller supplies instead of
   * providers.
   */
  public static HomeModel newHomeModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new HomeModel(repositoryManager, gson, application);
  }
}
