package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.taltezo.mvparms.towel.mvp.contract.DailyEntryContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a DailyEntryPresenter. All six dependencies go through its constructor, so none is unset
 * while it runs.
 */
public final class DailyEntryPresenterFactory implements a.a.b_2<DailyEntryPresenter> {

  private final javax.a.a_2<DailyEntryContract.Model> model;
  private final javax.a.a_2<DailyEntryContract.View> view;
  private final javax.a.a_2<RxErrorHandler> mErrorHandlerProvider;
  private final javax.a.a_2<Application> mApplicationProvider;
  private final javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider;
  private final javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider;

  /**
   * Only keeps the sources. Their get() is deferred to each presenter build.
   */
  public DailyEntryPresenterFactory(javax.a.a_2<DailyEntryContract.Model> modelProvider,
      javax.a.a_2<DailyEntryContract.View> viewProvider,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider) {
    this.model = modelProvider;
    this.view = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Returns a new presenter per call. Nothing is cached here.
   */
  @Override
  public DailyEntryPresenter get() {
    return provideDailyEntryPresenter(model, view, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static DailyEntryPresenterFactory create(
      javax.a.a_2<DailyEntryContract.Model> modelProvider,
      javax.a.a_2<DailyEntryContract.View> viewProvider,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider) {
    return new DailyEntryPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static, so callers can build without a factory. Arguments are evaluated left to right, model
   * first. If any get() throws, no presenter is created.
   */
  public static DailyEntryPresenter provideDailyEntryPresenter(
      javax.a.a_2<DailyEntryContract.Model> model,
      javax.a.a_2<DailyEntryContract.View> view,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider) {
    return new DailyEntryPresenter(model.get(), view.get(), mErrorHandlerProvider.get(), mApplicationProvider.get(), mImageLoaderProvider.get(), mAppManagerProvider.get());
  }
}
