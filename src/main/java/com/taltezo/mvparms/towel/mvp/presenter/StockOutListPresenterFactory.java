/*
 * Builds a StockOutListPresenter for Dagger in two stages. The static newInstance constructs the
 * presenter from only the model and view. StockOutListPresenterMembersInjector then writes the
 * error handler, Application, image loader, AppManager and StockOutListAdapter into its fields.
 * The get method reaches newInstance through createPresenter, create just wraps the seven
 * providers, and every get call yields a new presenter.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.taltezo.mvparms.towel.mvp.contract.StockOutListContract;
import com.taltezo.mvparms.towel.mvp.ui.adapter.StockOutListAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StockOutListPresenterFactory implements Factory<StockOutListPresenter> {
  private final Provider<StockOutListContract.Model> model;

  private final Provider<StockOutListContract.View> view;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The adapter is held as a provider here but reaches the presenter by field injection, not
   * through its constructor.
   */
  private final Provider<StockOutListAdapter> stockOutListAdapterProvider;

  public StockOutListPresenterFactory(Provider<StockOutListContract.Model> model,
      Provider<StockOutListContract.View> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<StockOutListAdapter> stockOutListAdapterProvider) {
    this.model = model;
    this.view = view;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.stockOutListAdapterProvider = stockOutListAdapterProvider;
  }

  @Override
  public StockOutListPresenter get() {
    return createPresenter();
  }

  public StockOutListPresenter createPresenter() {
    return newInstance(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, stockOutListAdapterProvider);
  }

  public static StockOutListPresenter newInstance(Provider<StockOutListContract.Model> model, Provider<StockOutListContract.View> view, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<StockOutListAdapter> stockOutListAdapterProvider) {
    // While the constructor runs, only the model and view are set. All five injected fields, the
    // adapter included, are assigned after it returns, so code in the presenter's constructor
    // cannot use them.
    StockOutListPresenter instance = new StockOutListPresenter(model.get(), view.get());
    // Each injection writes its own field and reads none of the others, so their relative order is
    // free. All of them must follow construction and come before the return. Each provider is read
    // just before its value is stored.
    StockOutListPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    StockOutListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    StockOutListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    StockOutListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    StockOutListPresenterMembersInjector.injectAdapter(instance, stockOutListAdapterProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none is read until get is called.
   */
  public static StockOutListPresenterFactory create(
      Provider<StockOutListContract.Model> model,
      Provider<StockOutListContract.View> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<StockOutListAdapter> stockOutListAdapterProvider) {
    return new StockOutListPresenterFactory(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, stockOutListAdapterProvider);
  }
}
