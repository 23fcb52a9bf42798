/*
 * Builds MainPresenter instances from six providers: model, view, error handler, application,
 * image loader and app manager. get() calls provideMainPresenter(), which passes the providers to
 * the static newMainPresenter(), where each is resolved and fed to the presenter constructor. A
 * new presenter is made on every request.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.taltezo.mvparms.towel.mvp.contract.MainContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<MainContract.Model> model;

  private final Provider<MainContract.View> view;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * The last of the six providers, all assigned once and never reassigned because they are final.
   */
  private final Provider<AppManager> appManagerProvider;

  /**
   * Captures the providers only; nothing is resolved at this point.
   */
  public MainPresenterFactory(
      Provider<MainContract.Model> model,
      Provider<MainContract.View> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {

    this.model = model;
    this.view = view;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MainPresenter get() {
    return provideMainPresenter();
  }

  public MainPresenter provideMainPresenter() {
    return newMainPresenter(
        model,
        view,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * One get() per provider, in parameter order, with the values passed by position into the
   * MainPresenter constructor.
   */
  public static MainPresenter newMainPresenter(
      Provider<MainContract.Model> model,
      Provider<MainContract.View> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MainPresenter(
        model.get(),
        view.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static MainPresenterFactory create(
      Provider<MainContract.Model> model,
      Provider<MainContract.View> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MainPresenterFactory(
        model,
        view,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
