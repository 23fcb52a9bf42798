/*
 * Creates DyeOrderListPresenter objects on demand from seven stored providers. get() goes through
 * provideDyeOrderListPresenter() to the static newDyeOrderListPresenter(), which resolves every
 * provider and calls the presenter constructor with the results. Nothing is resolved when the
 * factory is built, so the cost and any failures of creating the model, view, handler or adapter
 * happen on each get() call.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.taltezo.mvparms.towel.mvp.contract.DyeOrderListContract;
import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeOrderListAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DyeOrderListPresenterFactory implements Factory<DyeOrderListPresenter> {
  private final Provider<DyeOrderListContract.Model> model;

  private final Provider<DyeOrderListContract.View> view;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The list adapter is the only dependency beyond the six shared with the other presenter
   * factories here.
   */
  private final Provider<DyeOrderListAdapter> dyeOrderListAdapterProvider;

  /**
   * Only keeps references; the providers are not invoked until a presenter is requested.
   */
  public DyeOrderListPresenterFactory(
      Provider<DyeOrderListContract.Model> model,
      Provider<DyeOrderListContract.View> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DyeOrderListAdapter> dyeOrderListAdapterProvider) {

    this.model = model;
    this.view = view;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.dyeOrderListAdapterProvider = dyeOrderListAdapterProvider;
  }

  @Override
  public DyeOrderListPresenter get() {
    return provideDyeOrderListPresenter();
  }

  public DyeOrderListPresenter provideDyeOrderListPresenter() {
    return newDyeOrderListPresenter(
        model,
        view,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        dyeOrderListAdapterProvider);
  }

  /**
   * The value of each provider is taken once per call and in the order listed, so a provider that
   * returns a new object each time gives each presenter its own instance. The argument order must
   * match DyeOrderListPresenter's constructor.
   */
  public static DyeOrderListPresenter newDyeOrderListPresenter(
      Provider<DyeOrderListContract.Model> model,
      Provider<DyeOrderListContract.View> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DyeOrderListAdapter> dyeOrderListAdapterProvider) {
    return new DyeOrderListPresenter(
        model.get(),
        view.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get(),
        dyeOrderListAdapterProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly; gives callers a static entry point with the
   * same parameter order.
   */
  public static DyeOrderListPresenterFactory create(
      Provider<DyeOrderListContract.Model> model,
      Provider<DyeOrderListContract.View> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DyeOrderListAdapter> dyeOrderListAdapterProvider) {
    return new DyeOrderListPresenterFactory(
        model,
        view,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        dyeOrderListAdapterProvider);
  }
}
