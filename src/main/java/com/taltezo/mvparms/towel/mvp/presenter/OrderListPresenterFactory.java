/*
 * Builds an OrderListPresenter for Dagger from seven providers: the OrderListContract model and
 * view, the error handler, Application, image loader, AppManager and an order list adapter. The
 * create method only stores the providers in a new factory. Dagger's get call goes through
 * createPresenter to the static newInstance. That method reads each provider once and passes all
 * values directly to the presenter's constructor. No presenter is cached, so each get produces a
 * new one.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.taltezo.mvparms.towel.mvp.contract.OrderListContract;
import com.taltezo.mvparms.towel.mvp.ui.adapter.OrderListAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderListPresenterFactory implements Factory<OrderListPresenter> {
  private final Provider<OrderListContract.Model> model;

  private final Provider<OrderListContract.View> view;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the order list adapter that becomes the presenter's seventh and final constructor
   * argument.
   */
  private final Provider<OrderListAdapter> orderListAdapterProvider;

  public OrderListPresenterFactory(Provider<OrderListContract.Model> model,
      Provider<OrderListContract.View> view, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<OrderListAdapter> orderListAdapterProvider) {
    this.model = model;
    this.view = view;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.orderListAdapterProvider = orderListAdapterProvider;
  }

  @Override
  public OrderListPresenter get() {
    return createPresenter();
  }

  /**
   * Same as get: it forwards the stored providers to newInstance and keeps nothing between calls.
   */
  public OrderListPresenter createPresenter() {
    return newInstance(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, orderListAdapterProvider);
  }

  /**
   * Provider get calls run in argument order, model first and adapter last, and a throw from any
   * of them stops the rest. Results are handed over as they are, with no null check, so the
   * presenter constructor receives whatever each provider returns.
   */
  public static OrderListPresenter newInstance(Provider<OrderListContract.Model> model, Provider<OrderListContract.View> view, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<OrderListAdapter> orderListAdapterProvider) {
    return new OrderListPresenter(model.get(), view.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get(), orderListAdapterProvider.get());
  }

  public static OrderListPresenterFactory create(Provider<OrderListContract.Model> model,
      Provider<OrderListContract.View> view, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<OrderListAdapter> orderListAdapterProvider) {
    return new OrderListPresenterFactory(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, orderListAdapterProvider);
  }
}
