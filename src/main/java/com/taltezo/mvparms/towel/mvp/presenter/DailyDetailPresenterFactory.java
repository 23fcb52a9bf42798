/*
 * Builds DailyDetailPresenter instances for Dagger from six providers. get() forwards the stored
 * providers to the static provideDailyDetailPresenter, which resolves each one and passes all six
 * values to a single constructor call. No setters run afterwards. create takes the same parameter
 * order as the constructor. Only providers are kept, so every get() resolves them again.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.app.Application;

import com.taltezo.mvparms.towel.mvp.contract.DailyDetailContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DailyDetailPresenterFactory implements Factory<DailyDetailPresenter> {

  /**
   * These hold providers, not a resolved model and view, and are read only inside
   * provideDailyDetailPresenter.
   */
  private final Provider<DailyDetailContract.Model> model;
  private final Provider<DailyDetailContract.View> view;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers unchecked, so a null provider raises a NullPointerException only when
   * get() calls it.
   */
  public DailyDetailPresenterFactory(Provider<DailyDetailContract.Model> modelProvider,
      Provider<DailyDetailContract.View> viewProvider,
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
  public DailyDetailPresenter get() {
    // One call makes six provider calls, so three calls make eighteen.
    return provideDailyDetailPresenter(model, view, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static DailyDetailPresenterFactory create(
      Provider<DailyDetailContract.Model> modelProvider,
      Provider<DailyDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new DailyDetailPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static DailyDetailPresenter provideDailyDetailPresenter(
      Provider<DailyDetailContract.Model> model,
      Provider<DailyDetailContract.View> view,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Arguments resolve left to right, model first and app manager last. If any provider throws,
    // no presenter is created and the exception propagates to the caller of get().
    return new DailyDetailPresenter(model.get(), view.get(), mErrorHandlerProvider.get(), mApplicationProvider.get(), mImageLoaderProvider.get(), mAppManagerProvider.get());
  }
}
