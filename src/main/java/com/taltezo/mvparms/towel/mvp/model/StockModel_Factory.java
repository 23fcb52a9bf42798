/*
 * Supplies StockModel objects by resolving three stored providers (repository manager, Gson,
 * Application) and passing the results to the model's constructor. get() forwards to
 * provideInstance, so the instance and static routes build the model identically. create wraps
 * providers in a new factory, and newStockModel constructs the model from ready values.
 */
package com.taltezo.mvparms.towel.mvp.model;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class StockModel_Factory implements Factory<StockModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StockModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StockModel get() {
    // Uses the fields set in the constructor; there is no cached instance, so each call returns a
    // new StockModel.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StockModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Each provider is asked once, in the order the constructor declares its parameters.
    return new StockModel(
        repositoryManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get());
  }

  public static StockModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StockModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StockModel newStockModel(
      IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
    // Skips the providers completely; the caller passes all three dependencies directly.
    return new StockModel(repositoryManager, mGson, mApplication);
  }
}
