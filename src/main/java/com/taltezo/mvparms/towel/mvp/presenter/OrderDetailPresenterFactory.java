/*
 * Builds an OrderDetailPresenter for Dagger from seven providers: the OrderDetailContract model
 * and view, the error handler, Application, image loader, AppManager and a product list adapter.
 * The create method puts the providers into a new factory without calling them. Each later get
 * call runs createPresenter, which passes the stored providers to the static newInstance. There
 * every provider is read once and the values go straight into the presenter's constructor. No
 * instance is kept, so repeated get calls build separate presenters.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.taltezo.mvparms.towel.mvp.contract.OrderDetailContract;
import com.taltezo.mvparms.towel.mvp.ui.adapter.ProductListAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailPresenterFactory implements Factory<OrderDetailPresenter> {
  private final Provider<OrderDetailContract.Model> model;

  private final Provider<OrderDetailContract.View> view;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The only screen-specific dependency beyond the model and view; its value becomes the last
   * constructor argument.
   */
  private final Provider<ProductListAdapter> productListAdapterProvider;

  public OrderDetailPresenterFactory(Provider<OrderDetailContract.Model> model,
      Provider<OrderDetailContract.View> view, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ProductListAdapter> productListAdapterProvider) {
    this.model = model;
    this.view = view;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.productListAdapterProvider = productListAdapterProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    return createPresenter();
  }

  /**
   * Works only from the fields set in the constructor, so it yields the same kind of result as get
   * on every call.
   */
  public OrderDetailPresenter createPresenter() {
    return newInstance(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, productListAdapterProvider);
  }

  /**
   * Arguments are evaluated left to right, so the model provider runs first and the adapter
   * provider last. If one throws, the providers after it are never called and no presenter exists.
   * Values pass through with no null check.
   */
  public static OrderDetailPresenter newInstance(Provider<OrderDetailContract.Model> model, Provider<OrderDetailContract.View> view, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<ProductListAdapter> productListAdapterProvider) {
    return new OrderDetailPresenter(model.get(), view.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get(), productListAdapterProvider.get());
  }

  public static OrderDetailPresenterFactory create(Provider<OrderDetailContract.Model> model,
      Provider<OrderDetailContract.View> view, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ProductListAdapter> productListAdapterProvider) {
    return new OrderDetailPresenterFactory(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, productListAdapterProvider);
  }
}
