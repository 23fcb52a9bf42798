package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.taltezo.mvparms.towel.mvp.contract.ClientContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ClientPresenter. The model and view go through its constructor, and four more values
 * are set on its fields afterwards.
 */
public final class ClientPresenterFactory implements a.a.b_2<ClientPresenter> {

  private final javax.a.a_2<ClientContract.Model> model;
  private final javax.a.a_2<ClientContract.View> view;
  private final javax.a.a_2<RxErrorHandler> mErrorHandlerProvider;
  private final javax.a.a_2<Application> mApplicationProvider;
  private final javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider;
  private final javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider;

  /**
   * Stores the sources only. Nothing is fetched until get() runs.
   */
  public ClientPresenterFactory(javax.a.a_2<ClientContract.Model> modelProvider,
      javax.a.a_2<ClientContract.View> viewProvider,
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
   * Every call builds a new presenter and fetches each source again.
   */
  @Override
  public ClientPresenter get() {
    return provideClientPresenter(model, view, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ClientPresenterFactory create(javax.a.a_2<ClientContract.Model> modelProvider,
      javax.a.a_2<ClientContract.View> viewProvider,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider) {
    return new ClientPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The constructor receives only model and view. It must not use the error handler, application,
   * image loader or app manager, because the following lines set them.
   */
  public static ClientPresenter provideClientPresenter(
      javax.a.a_2<ClientContract.Model> model,
      javax.a.a_2<ClientContract.View> view,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider) {
    ClientPresenter presenter = new ClientPresenter(model.get(), view.get());
    // A throw from any get() below discards the presenter before it is returned.
    ClientPresenterMembersInjector.injectMErrorHandler(presenter, mErrorHandlerProvider.get());
    ClientPresenterMembersInjector.injectMApplication(presenter, mApplicationProvider.get());
    ClientPresenterMembersInjector.injectMImageLoader(presenter, mImageLoaderProvider.get());
    ClientPresenterMembersInjector.injectMAppManager(presenter, mAppManagerProvider.get());
    return presenter;
  }
}
