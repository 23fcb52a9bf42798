/*
 * Fills the mGson and mApplication fields of an existing StockOutListModel. An instance holds the
 * two providers, and injectMembers reads one value from each and writes them through the static
 * inject methods. StockOutListModel_Factory calls those static methods directly with resolved
 * values after construction.
 */
package com.taltezo.mvparms.towel.mvp.model;

import dagger.MembersInjector;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class StockOutListModel_MembersInjector implements MembersInjector<StockOutListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StockOutListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StockOutListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StockOutListModel_MembersInjector(mGsonProvider, mApplicationProvider);}

  @Override
  public void injectMembers(StockOutListModel instance) {
    // Gson is assigned before Application; each call queries the providers again, so a second
    // injection on the same model can replace the earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StockOutListModel instance, Gson mGson) {
    // Writes the field directly, which requires it to be non-private and visible from this
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(StockOutListModel instance, Application mApplication) {
    // No check is made on the value or on what was stored before; the old reference is simply
    // overwritten.
    instance.mApplication = mApplication;
  }
}
