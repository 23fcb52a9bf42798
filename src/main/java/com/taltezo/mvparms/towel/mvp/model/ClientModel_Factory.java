/*
 * Builds ClientModel objects for Dagger. The constructor gets only the repository manager; the
 * Gson and Application are written into the new model afterwards by ClientModel_MembersInjector's
 * static setters. Each get() call yields a fresh model through provideInstance, with the three
 * providers read in order: repository manager, Gson, Application.
 */
package com.taltezo.mvparms.towel.mvp.model;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ClientModel_Factory implements Factory<ClientModel> {
  /**
   * Provider values are fetched on each get() rather than once, since provideInstance reads all
   * three every time.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClientModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ClientModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ClientModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // mGson and mApplication are still unassigned at this point, so the ClientModel constructor
    // cannot use them.
    ClientModel instance = new ClientModel(repositoryManagerProvider.get());
    ClientModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ClientModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ClientModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ClientModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips the field step, so the returned model has no mGson or mApplication assigned until the
   * caller sets them.
   */
  public static ClientModel newClientModel(IRepositoryManager repositoryManager) {
    return new ClientModel(repositoryManager);
  }
}
