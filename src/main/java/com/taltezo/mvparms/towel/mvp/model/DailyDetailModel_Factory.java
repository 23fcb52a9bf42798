/*
 * Builds DailyDetailModel objects for Dagger from three providers: a repository manager, a Gson
 * and the Application. Each get() delegates to provideInstance, which creates a new model and
 * passes all three values to its constructor, so no field injection follows. The static create and
 * newDailyDetailModel offer the same construction with providers or with ready values.
 */
package com.taltezo.mvparms.towel.mvp.model;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DailyDetailModel_Factory implements Factory<DailyDetailModel> {
  /**
   * Stored unresolved; the providers are only read when a model is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DailyDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DailyDetailModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static DailyDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Arguments are evaluated left to right: repository manager, then Gson, then Application.
    return new DailyDetailModel(
        repositoryManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get());
  }

  public static DailyDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DailyDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Takes concrete values instead of providers, giving the same model as provideInstance without
   * consulting any provider.
   */
  public static DailyDetailModel newDailyDetailModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new DailyDetailModel(repositoryManager, gson, application);
  }
}
