/*
 * Builds an OrderAddPresenter for Dagger from eight providers: the model and view from
 * OrderAddContract, four framework objects (error handler, Application, image loader, AppManager)
 * and two list adapters. The static create method wraps the providers in a new factory without
 * reading any of them. Dagger then calls get, which goes through createPresenter to the static
 * newInstance. There each provider is asked for its value once, and all eight values are passed
 * straight to the presenter's constructor. Nothing is cached, so every get call builds a new
 * presenter.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.taltezo.mvparms.towel.mvp.contract.OrderAddContract;
import com.taltezo.mvparms.towel.mvp.ui.adapter.ClientListAdapter;
import com.taltezo.mvparms.towel.mvp.ui.adapter.ProductAndFileAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderAddPresenterFactory implements Factory<OrderAddPresenter> {
  /**
   * Providers are stored rather than values so that each presenter build asks them again; whether
   * they return a shared object or a new one is decided by each provider, not here.
   */
  private final Provider<OrderAddContract.Model> model;

  private final Provider<OrderAddContract.View> view;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ClientListAdapter> clientListAdapterProvider;

  private final Provider<ProductAndFileAdapter> productAndFileAdapterProvider;

  public OrderAddPresenterFactory(Provider<OrderAddContract.Model> model,
      Provider<OrderAddContract.View> view, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ClientListAdapter> clientListAdapterProvider,
      Provider<ProductAndFileAdapter> productAndFileAdapterProvider) {
    this.model = model;
    this.view = view;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.clientListAdapterProvider = clientListAdapterProvider;
    this.productAndFileAdapterProvider = productAndFileAdapterProvider;
  }

  @Override
  public OrderAddPresenter get() {
    return createPresenter();
  }

  /**
   * Gives the same result as get: it only hands the stored providers to newInstance, so it can be
   * called any number of times.
   */
  public OrderAddPresenter createPresenter() {
    return newInstance(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, clientListAdapterProvider, productAndFileAdapterProvider);
  }

  /**
   * Java evaluates the provider get calls left to right in argument order, model first and the
   * product-and-file adapter last. If one of them throws, the later providers are not read and no
   * presenter is made. No value is checked for null, so a null from any provider reaches the
   * presenter constructor unchanged.
   */
  public static OrderAddPresenter newInstance(Provider<OrderAddContract.Model> model, Provider<OrderAddContract.View> view, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<ClientListAdapter> clientListAdapterProvider, Provider<ProductAndFileAdapter> productAndFileAdapterProvider) {
    return new OrderAddPresenter(model.get(), view.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get(), clientListAdapterProvider.get(), productAndFileAdapterProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get is called on the returned factory.
   */
  public static OrderAddPresenterFactory create(Provider<OrderAddContract.Model> model,
      Provider<OrderAddContract.View> view, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ClientListAdapter> clientListAdapterProvider,
      Provider<ProductAndFileAdapter> productAndFileAdapterProvider) {
    return new OrderAddPresenterFactory(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, clientListAdapterProvider, productAndFileAdapterProvider);
  }
}
