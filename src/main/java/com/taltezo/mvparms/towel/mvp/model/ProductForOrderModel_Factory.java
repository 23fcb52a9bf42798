/*
 * Builds ProductForOrderModel objects from three stored providers: a repository manager, Gson and
 * the Application. get() hands the providers to provideInstance, which resolves one value from
 * each and calls the three-argument constructor. create wraps providers in a new factory, and
 * newProductForOrderModel builds the model straight from objects the caller already has.
 */
package com.taltezo.mvparms.towel.mvp.model;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ProductForOrderModel_Factory implements Factory<ProductForOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductForOrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProductForOrderModel get() {
    // Each call produces a separate model, because the factory keeps providers and never the
    // result.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ProductForOrderModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Provider values are passed in the constructor's parameter order; swapping them would not
    // compile, since the three types differ.
    return new ProductForOrderModel(
        repositoryManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get());
  }

  public static ProductForOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductForOrderModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ProductForOrderModel newProductForOrderModel(
      IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
    // Bypasses the providers, so no scoping or lookup happens; the caller supplies every
    // dependency.
    return new ProductForOrderModel(repositoryManager, mGson, mApplication);
  }
}
