/*
 * Supplies PlanAssignmentModel objects by mixing constructor injection with field injection.
 * provideInstance first builds the model with only the repository manager, then passes the new
 * instance to PlanAssignmentModel_MembersInjector, which sets its mGson and then its mApplication
 * field. get() goes through provideInstance, while newPlanAssignmentModel runs only the
 * constructor and leaves both fields for the caller to fill.
 */
package com.taltezo.mvparms.towel.mvp.model;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class PlanAssignmentModel_Factory implements Factory<PlanAssignmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Like the Gson provider, this one is not passed to the constructor; it is used only for the
   * field assignment that follows construction.
   */
  private final Provider<Application> mApplicationProvider;

  public PlanAssignmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PlanAssignmentModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PlanAssignmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before the two fields are assigned below, so code inside it sees mGson
    // and mApplication still unset and must not rely on them.
    PlanAssignmentModel instance = new PlanAssignmentModel(repositoryManagerProvider.get());
    // The static inject methods are called directly with resolved values instead of creating a
    // members injector object, so no extra object is allocated per model.
    PlanAssignmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PlanAssignmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // Returned only after both fields are set, so models from get() or provideInstance are fully
    // populated.
    return instance;
  }

  public static PlanAssignmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PlanAssignmentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * mGson and mApplication keep their default values here; call
   * PlanAssignmentModel_MembersInjector.injectMembers or its two static methods before the model
   * uses them.
   */
  public static PlanAssignmentModel newPlanAssignmentModel(IRepositoryManager repositoryManager) {
    return new PlanAssignmentModel(repositoryManager);
  }
}
