/*
 * Sets the mGson and mApplication fields of a PlanAssignmentModel that already exists. An instance
 * holds the two providers, and injectMembers reads one value from each and writes them through the
 * static inject methods. PlanAssignmentModel_Factory calls those same static methods directly with
 * resolved values.
 */
package com.taltezo.mvparms.towel.mvp.model;

import dagger.MembersInjector;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class PlanAssignmentModel_MembersInjector implements MembersInjector<PlanAssignmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PlanAssignmentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PlanAssignmentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PlanAssignmentModel_MembersInjector(mGsonProvider, mApplicationProvider);}

  @Override
  public void injectMembers(PlanAssignmentModel instance) {
    // Gson is set before Application; the providers are asked again on every call, so injecting
    // the same model twice can replace its earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PlanAssignmentModel instance, Gson mGson) {
    // This direct assignment requires the field to be non-private and visible from this package;
    // making it private would stop this line from compiling.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PlanAssignmentModel instance, Application mApplication) {
    // Overwrites any earlier value without checking it, and accepts null if that is what the
    // caller passes.
    instance.mApplication = mApplication;
  }
}
