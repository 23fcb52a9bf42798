package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.taltezo.mvparms.towel.mvp.contract.DailyListContract;
import com.taltezo.mvparms.towel.mvp.ui.adapter.DailyListAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a DailyListPresenter. All seven dependencies, ending with the list adapter, go through
 * its constructor, so none is unset while it runs.
 */
public final class DailyListPresenterFactory implements a.a.b_2<DailyListPresenter> {

  private final javax.a.a_2<DailyListContract.Model> model;
  private final javax.a.a_2<DailyListContract.View> view;
  private final javax.a.a_2<RxErrorHandler> mErrorHandlerProvider;
  private final javax.a.a_2<Application> mApplicationProvider;
  private final javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider;
  private final javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider;
  private final javax.a.a_2<DailyListAdapter> mDailyListAdapterProvider;

  /**
   * Only keeps the sources. Their get() is deferred to each presenter build.
   */
  public DailyListPresenterFactory(javax.a.a_2<DailyListContract.Model> modelProvider,
      javax.a.a_2<DailyListContract.View> viewProvider,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider,
      javax.a.a_2<DailyListAdapter> mDailyListAdapterProvider) {
    this.model = modelProvider;
    this.view = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mDailyListAdapterProvider = mDailyListAdapterProvider;
  }

  /**
   * Returns a new presenter per call, and each source is asked again, so nothing is cached here.
   */
  @Override
  public DailyListPresenter get() {
    return provideDailyListPresenter(model, view, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mDailyListAdapterProvider);
  }

  public static DailyListPresenterFactory create(javax.a.a_2<DailyListContract.Model> modelProvider,
      javax.a.a_2<DailyListContract.View> viewProvider,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider,
      javax.a.a_2<DailyListAdapter> mDailyListAdapterProvider) {
    return new DailyListPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mDailyListAdapterProvider);
  }

  /**
   * Static, so callers can build without a factory. The argument order must match the
   * DailyListPresenter constructor. Java evaluates them left to right, model first. If any get()
   * throws, no presenter is created.
   */
  public static DailyListPresenter provideDailyListPresenter(
      javax.a.a_2<DailyListContract.Model> model,
      javax.a.a_2<DailyListContract.View> view,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider,
      javax.a.a_2<DailyListAdapter> mDailyListAdapterProvider) {
    return new DailyListPresenter(model.get(), view.get(), mErrorHandlerProvider.get(), mApplicationProvider.get(), mImageLoaderProvider.get(), mAppManagerProvider.get(), mDailyListAdapterProvider.get());
  }
}
