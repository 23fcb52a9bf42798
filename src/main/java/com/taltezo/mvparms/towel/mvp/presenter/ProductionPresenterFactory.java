/*
 * Dagger obtains a ProductionPresenter by calling get, which passes the six stored providers
 * through createPresenter to the static newInstance. There each provider is read once, in argument
 * order, and the values go directly into the presenter's constructor. The create method builds the
 * factory without reading any provider. Every get call results in a new presenter.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.taltezo.mvparms.towel.mvp.contract.ProductionContract.Model;
import com.taltezo.mvparms.towel.mvp.contract.ProductionContract.View;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ProductionPresenter from six providers and uses no adapter. Model and View come from
 * ProductionContract.
 */
public final class ProductionPresenterFactory implements Factory<ProductionPresenter> {
  /**
   * The bare names Model and View resolve through the single-type imports above, so importing any
   * other type named Model or View into this file would clash with them and fail to compile.
   */
  private final Provider<Model> model;

  private final Provider<View> view;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ProductionPresenterFactory(Provider<Model> model, Provider<View> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.model = model;
    this.view = view;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ProductionPresenter get() {
    return createPresenter();
  }

  public ProductionPresenter createPresenter() {
    return newInstance(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The values are not checked; a null or an exception from any provider goes on to the caller. A
   * throw also stops the providers after it from being read, since arguments are evaluated left to
   * right.
   */
  public static ProductionPresenter newInstance(Provider<Model> model, Provider<View> view, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ProductionPresenter(model.get(), view.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static ProductionPresenterFactory create(Provider<Model> model, Provider<View> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ProductionPresenterFactory(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
