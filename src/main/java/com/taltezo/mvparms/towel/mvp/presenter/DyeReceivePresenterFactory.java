/*
 * Supplies DyeReceivePresenter instances by resolving seven providers each time one is requested.
 * get() forwards to provideDyeReceivePresenter(), which passes the stored providers to the static
 * newDyeReceivePresenter(), where each provider's get() result becomes one constructor argument.
 * The factory keeps no mutable state, and it returns a freshly constructed presenter on each call.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.taltezo.mvparms.towel.mvp.contract.DyeReceiveContract;
import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeReceiveListAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DyeReceivePresenterFactory implements Factory<DyeReceivePresenter> {
  private final Provider<DyeReceiveContract.Model> model;

  private final Provider<DyeReceiveContract.View> view;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The receive list adapter is resolved together with the other dependencies on each build, not
   * cached by this factory.
   */
  private final Provider<DyeReceiveListAdapter> dyeReceiveListAdapterProvider;

  /**
   * No provider is called here, so building the factory has no side effects on the dependencies it
   * wraps.
   */
  public DyeReceivePresenterFactory(
      Provider<DyeReceiveContract.Model> model,
      Provider<DyeReceiveContract.View> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DyeReceiveListAdapter> dyeReceiveListAdapterProvider) {

    this.model = model;
    this.view = view;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.dyeReceiveListAdapterProvider = dyeReceiveListAdapterProvider;
  }

  @Override
  public DyeReceivePresenter get() {
    return provideDyeReceivePresenter();
  }

  public DyeReceivePresenter provideDyeReceivePresenter() {
    return newDyeReceivePresenter(
        model,
        view,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        dyeReceiveListAdapterProvider);
  }

  /**
   * Resolves the model, view, error handler, application, image loader, app manager and adapter in
   * that order, one get() each, and passes them positionally; reordering the arguments must follow
   * any change to the DyeReceivePresenter constructor.
   */
  public static DyeReceivePresenter newDyeReceivePresenter(
      Provider<DyeReceiveContract.Model> model,
      Provider<DyeReceiveContract.View> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DyeReceiveListAdapter> dyeReceiveListAdapterProvider) {
    return new DyeReceivePresenter(
        model.get(),
        view.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get(),
        dyeReceiveListAdapterProvider.get());
  }

  /**
   * Static way to build the factory; the arguments go unchanged, in the same order, to the
   * constructor.
   */
  public static DyeReceivePresenterFactory create(
      Provider<DyeReceiveContract.Model> model,
      Provider<DyeReceiveContract.View> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DyeReceiveListAdapter> dyeReceiveListAdapterProvider) {
    return new DyeReceivePresenterFactory(
        model,
        view,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        dyeReceiveListAdapterProvider);
  }
}
