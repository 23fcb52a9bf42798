/*
 * Supplies OrderDetailModel instances by holding providers for a repository manager, Gson and the
 * Application and calling the model's three-argument constructor with one value from each. get()
 * and the static provideInstance share one construction path, so the container and direct callers
 * build the model the same way. newOrderDetailModel skips providers entirely for callers that
 * already hold the three objects.
 */
package com.taltezo.mvparms.towel.mvp.model;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class OrderDetailModel_Factory implements Factory<OrderDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderDetailModel get() {
    // Delegates to the static method instead of building inline, which keeps one place to change
    // if the constructor's parameters change.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OrderDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Each get() resolves all three providers again, so a new model is built per call and no
    // instance is kept here.
    return new OrderDetailModel(
        repositoryManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get());
  }

  public static OrderDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OrderDetailModel newOrderDetailModel(
      IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
    // No provider is involved, so the caller is responsible for passing the repository manager,
    // Gson and Application in this order.
    return new OrderDetailModel(repositoryManager, mGson, mApplication);
  }
}
