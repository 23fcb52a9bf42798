/*
 * Creates ProductionModel instances by resolving a repository manager, Gson and the Application
 * from stored providers and passing them to the model's constructor. get() and the static
 * provideInstance share one construction path, so the container and direct callers build the model
 * the same way. create and newProductionModel are static shortcuts: the first takes providers, the
 * second takes resolved values.
 */
package com.taltezo.mvparms.towel.mvp.model;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ProductionModel_Factory implements Factory<ProductionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProductionModel get() {
    // A new ProductionModel is built on every call; sharing one across callers would have to come
    // from scoping outside this class.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ProductionModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // All three providers are read once per model, in constructor order.
    return new ProductionModel(
        repositoryManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get());
  }

  public static ProductionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ProductionModel newProductionModel(
      IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
    // For callers outside the container that already hold the three dependencies.
    return new ProductionModel(repositoryManager, mGson, mApplication);
  }
}
