/*
 * Builds AllocatedPlanModel objects for Dagger from three providers: a repository manager, a Gson
 * and the Application. Each get() call makes a new model through provideInstance. Only the
 * repository manager goes through the constructor. The Gson and Application are then written into
 * the model's fields by the static setters of AllocatedPlanModel_MembersInjector, so a model is
 * complete only after both setters have run.
 */
package com.taltezo.mvparms.towel.mvp.model;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class AllocatedPlanModel_Factory implements Factory<AllocatedPlanModel> {
  /**
   * All three providers are stored as given and read only inside provideInstance, so nothing is
   * resolved when the factory is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllocatedPlanModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AllocatedPlanModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AllocatedPlanModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Providers are read in this order: repository manager, then Gson, then Application. While the
    // constructor runs, mGson and mApplication are not yet assigned, so it cannot rely on them.
    AllocatedPlanModel instance = new AllocatedPlanModel(repositoryManagerProvider.get());
    AllocatedPlanModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AllocatedPlanModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AllocatedPlanModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllocatedPlanModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model without the field step, so mGson and mApplication are not assigned here and the
   * caller must set them itself, for example with the injector's static setters.
   */
  public static AllocatedPlanModel newAllocatedPlanModel(IRepositoryManager repositoryManager) {
    return new AllocatedPlanModel(repositoryManager);
  }
}
