/*
 * Fills an existing NoAllocatedPlanModel's mGson and mApplication fields. It does this either from
 * two stored providers in injectMembers or from explicit values through the static setters that
 * NoAllocatedPlanModel_Factory calls right after construction.
 */
package com.taltezo.mvparms.towel.mvp.model;

import dagger.MembersInjector;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class NoAllocatedPlanModel_MembersInjector
    implements MembersInjector<NoAllocatedPlanModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NoAllocatedPlanModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NoAllocatedPlanModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NoAllocatedPlanModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NoAllocatedPlanModel instance) {
    // Both providers are consulted again on each call, Gson first, and any earlier field values
    // are replaced.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NoAllocatedPlanModel instance, Gson mGson) {
    // Direct assignment that requires mGson to be visible in this package; a null value is stored
    // unchanged.
    instance.mGson = mGson;
  }

  public static void injectMApplication(NoAllocatedPlanModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
