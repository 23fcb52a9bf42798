/*
 * Supplies StockOutListModel objects by mixing constructor injection with field injection.
 * provideInstance builds the model with the repository manager only, then uses
 * StockOutListModel_MembersInjector to set mGson and then mApplication on the new instance. get()
 * goes through provideInstance, while newStockOutListModel only runs the constructor, so a model
 * built that way lacks both fields until they are injected separately.
 */
package com.taltezo.mvparms.towel.mvp.model;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class StockOutListModel_Factory implements Factory<StockOutListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Not passed to the constructor; this provider feeds only the field injection step after
   * construction.
   */
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StockOutListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StockOutListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StockOutListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor finishes before the fields below are set, so any code in it sees mGson and
    // mApplication still unset.
    StockOutListModel instance = new StockOutListModel(repositoryManagerProvider.get());
    // Calls the static inject methods with resolved values rather than creating a members injector
    // object for each model.
    StockOutListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StockOutListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // Returned only once both fields hold values, so callers of get() receive a complete model.
    return instance;
  }

  public static StockOutListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StockOutListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication unset; inject them with StockOutListModel_MembersInjector before
   * the model uses them.
   */
  public static StockOutListModel newStockOutListModel(IRepositoryManager repositoryManager) {
    return new StockOutListModel(repositoryManager);
  }
}
