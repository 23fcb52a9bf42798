/*
 * Builds a ProductForOrderPresenter for Dagger from seven providers: the ProductForOrderContract
 * model and view, the error handler, Application, image loader, AppManager and a stock list
 * adapter. The create method stores the providers in a new factory without reading them. Dagger's
 * get call runs createPresenter, which passes them to the static newInstance. There each provider
 * is read once and every value goes straight into the presenter's constructor. Nothing is cached,
 * so each get call returns a new presenter.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.taltezo.mvparms.towel.mvp.contract.ProductForOrderContract;
import com.taltezo.mvparms.towel.mvp.ui.adapter.StockListAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductForOrderPresenterFactory implements Factory<ProductForOrderPresenter> {
  private final Provider<ProductForOrderContract.Model> model;

  private final Provider<ProductForOrderContract.View> view;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stock list adapter, passed as the last constructor argument after the four framework objects.
   */
  private final Provider<StockListAdapter> stockListAdapterProvider;

  public ProductForOrderPresenterFactory(Provider<ProductForOrderContract.Model> model,
      Provider<ProductForOrderContract.View> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<StockListAdapter> stockListAdapterProvider) {
    this.model = model;
    this.view = view;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.stockListAdapterProvider = stockListAdapterProvider;
  }

  @Override
  public ProductForOrderPresenter get() {
    return createPresenter();
  }

  /**
   * Same as get: it forwards the stored providers to newInstance on every call.
   */
  public ProductForOrderPresenter createPresenter() {
    return newInstance(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, stockListAdapterProvider);
  }

  /**
   * The provider calls run left to right, model first and stock list adapter last. A throw from
   * one leaves the later providers unread and produces no presenter. No null check is made, so any
   * value returned is passed to the constructor unchanged.
   */
  public static ProductForOrderPresenter newInstance(Provider<ProductForOrderContract.Model> model, Provider<ProductForOrderContract.View> view, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<StockListAdapter> stockListAdapterProvider) {
    return new ProductForOrderPresenter(model.get(), view.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get(), stockListAdapterProvider.get());
  }

  public static ProductForOrderPresenterFactory create(
      Provider<ProductForOrderContract.Model> model,
      Provider<ProductForOrderContract.View> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<StockListAdapter> stockListAdapterProvider) {
    return new ProductForOrderPresenterFactory(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, stockListAdapterProvider);
  }
}
