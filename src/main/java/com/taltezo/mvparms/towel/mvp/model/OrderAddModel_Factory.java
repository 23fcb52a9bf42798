/*
 * Builds OrderAddModel objects for Dagger from three providers: a repository manager, a Gson
 * instance and the Application. The factory keeps the providers, and each get() call hands them to
 * provideInstance, which reads one value from each and passes them to the three-argument
 * constructor. The static create and newOrderAddModel methods offer the same two routes without an
 * existing factory: one wraps providers, the other takes values that are already resolved.
 */
package com.taltezo.mvparms.towel.mvp.model;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class OrderAddModel_Factory implements Factory<OrderAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderAddModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderAddModel get() {
    // Nothing is cached in the factory, so each call builds a new OrderAddModel; whether the three
    // dependencies are shared depends only on how their providers are scoped.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OrderAddModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The arguments follow the constructor's order (repository manager, Gson, Application), and
    // each provider is asked exactly once per model.
    return new OrderAddModel(
        repositoryManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get());
  }

  public static OrderAddModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderAddModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OrderAddModel newOrderAddModel(
      IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
    return new OrderAddModel(repositoryManager, mGson, mApplication);
  }
}
