/*
 * Builds ClientPresenter instances for Dagger from six providers. get() hands the stored providers
 * to the static provideClientPresenter. That method constructs the presenter from model and view
 * only, then sets the error handler, application, image loader and app manager through
 * ClientPresenterMembersInjector's static setters. create takes the same parameter order as the
 * constructor. Since only providers are stored, each get() resolves all six again.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.app.Application;

import com.taltezo.mvparms.towel.mvp.contract.ClientContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClientPresenterFactory implements Factory<ClientPresenter> {

  private final Provider<ClientContract.Model> model;
  private final Provider<ClientContract.View> view;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the providers as given, without null checks, so a null provider fails only once get()
   * calls it.
   */
  public ClientPresenterFactory(Provider<ClientContract.Model> modelProvider,
      Provider<ClientContract.View> viewProvider,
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
  public ClientPresenter get() {
    // Each call makes six provider calls, so two calls make twelve.
    return provideClientPresenter(model, view, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ClientPresenterFactory create(Provider<ClientContract.Model> modelProvider,
      Provider<ClientContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ClientPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ClientPresenter provideClientPresenter(
      Provider<ClientContract.Model> model,
      Provider<ClientContract.View> view,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // model.get() runs before view.get() because Java evaluates arguments left to right.
    ClientPresenter presenter = new ClientPresenter(model.get(), view.get());
    // The four setters run after the constructor returns, so those fields hold their defaults
    // during construction. If a provider below throws, the presenter built above is discarded and
    // never returned.
    ClientPresenterMembersInjector.injectMErrorHandler(presenter, mErrorHandlerProvider.get());
    ClientPresenterMembersInjector.injectMApplication(presenter, mApplicationProvider.get());
    ClientPresenterMembersInjector.injectMImageLoader(presenter, mImageLoaderProvider.get());
    ClientPresenterMembersInjector.injectMAppManager(presenter, mAppManagerProvider.get());
    return presenter;
  }
}
