package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.taltezo.mvparms.towel.mvp.contract.BusinessContract;
import com.taltezo.mvparms.towel.mvp.ui.adapter.MenuAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a BusinessPresenter. Every dependency, ending with the menu adapter, is passed through
 * the constructor.
 */
public final class BusinessPresenterFactory implements a.a.b_2<BusinessPresenter> {

  private final javax.a.a_2<BusinessContract.Model> model;
  private final javax.a.a_2<BusinessContract.View> view;
  private final javax.a.a_2<RxErrorHandler> mErrorHandlerProvider;
  private final javax.a.a_2<Application> mApplicationProvider;
  private final javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider;
  private final javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider;
  private final javax.a.a_2<MenuAdapter> mMenuAdapterProvider;

  /**
   * Stores the sources only. Each one is read later, once per get() call.
   */
  public BusinessPresenterFactory(javax.a.a_2<BusinessContract.Model> modelProvider,
      javax.a.a_2<BusinessContract.View> viewProvider,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider,
      javax.a.a_2<MenuAdapter> mMenuAdapterProvider) {
    this.model = modelProvider;
    this.view = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mMenuAdapterProvider = mMenuAdapterProvider;
  }

  /**
   * Nothing is cached: every call yields a new presenter and a new get() on every source.
   */
  @Override
  public BusinessPresenter get() {
    return provideBusinessPresenter(model, view, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mMenuAdapterProvider);
  }

  public static BusinessPresenterFactory create(javax.a.a_2<BusinessContract.Model> modelProvider,
      javax.a.a_2<BusinessContract.View> viewProvider,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider,
      javax.a.a_2<MenuAdapter> mMenuAdapterProvider) {
    return new BusinessPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mMenuAdapterProvider);
  }

  /**
   * Static, so it can be used without a factory. The argument order must match the
   * BusinessPresenter constructor. Java evaluates them left to right, so the model is fetched
   * first, and a failure in a later source leaves nothing built.
   */
  public static BusinessPresenter provideBusinessPresenter(javax.a.a_2<BusinessContract.Model> model,
      javax.a.a_2<BusinessContract.View> view,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider,
      javax.a.a_2<MenuAdapter> mMenuAdapterProvider) {
    return new BusinessPresenter(model.get(), view.get(), mErrorHandlerProvider.get(), mApplicationProvider.get(), mImageLoaderProvider.get(), mAppManagerProvider.get(), mMenuAdapterProvider.get());
  }
}
