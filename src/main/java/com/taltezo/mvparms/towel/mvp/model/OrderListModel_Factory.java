/*
 * Creates OrderListModel objects from three stored providers: a repository manager, Gson and the
 * Application. get() forwards the providers to provideInstance, which resolves each once and calls
 * the model's constructor with them in that order. create wraps a set of providers in a new
 * factory, and newOrderListModel constructs the model directly from values already in hand.
 */
package com.taltezo.mvparms.towel.mvp.model;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class OrderListModel_Factory implements Factory<OrderListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderListModel get() {
    // There is no caching, so two get() calls give two separate OrderListModel objects.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OrderListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The provider values are read in the same order as the constructor's parameters; if the
    // constructor's signature changes, this call, newOrderListModel and the three fields all need
    // to change with it.
    return new OrderListModel(
        repositoryManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get());
  }

  public static OrderListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OrderListModel newOrderListModel(
      IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
    // Takes resolved objects rather than providers, for callers that build the model outside the
    // container.
    return new OrderListModel(repositoryManager, mGson, mApplication);
  }
}
