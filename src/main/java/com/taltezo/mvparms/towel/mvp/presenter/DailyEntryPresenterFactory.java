/*
 * Builds DailyEntryPresenter instances for Dagger from six providers. get() passes the stored
 * providers to the static provideDailyEntryPresenter, which resolves all six and supplies them to
 * one constructor call. No fields are set after construction. create takes the same parameter
 * order as the constructor. The factory holds providers only, so each get() asks every provider
 * again.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.app.Application;

import com.taltezo.mvparms.towel.mvp.contract.DailyEntryContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DailyEntryPresenterFactory implements Factory<DailyEntryPresenter> {

  /**
   * Despite their names, these two fields are providers like the rest, resolved only inside
   * provideDailyEntryPresenter.
   */
  private final Provider<DailyEntryContract.Model> model;
  private final Provider<DailyEntryContract.View> view;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * No null checks are made here, so a null provider is noticed only when get() calls it.
   */
  public DailyEntryPresenterFactory(Provider<DailyEntryContract.Model> modelProvider,
      Provider<DailyEntryContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.model = modelProvider;
    this.view = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public DailyEntryPresenter get() {
    // Every call resolves the six providers once, so four calls make twenty-four provider calls.
    return provideDailyEntryPresenter(model, view, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static DailyEntryPresenterFactory create(
      Provider<DailyEntryContract.Model> modelProvider,
      Provider<DailyEntryContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new DailyEntryPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static DailyEntryPresenter provideDailyEntryPresenter(
      Provider<DailyEntryContract.Model> model,
      Provider<DailyEntryContract.View> view,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Java evaluates the arguments left to right, so the model provider runs first and the app
    // manager provider last. An exception from any provider means no presenter is returned.
    return new DailyEntryPresenter(model.get(), view.get(), mErrorHandlerProvider.get(), mApplicationProvider.get(), mImageLoaderProvider.get(), mAppManagerProvider.get());
  }
}
