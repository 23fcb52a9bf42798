/*
 * Builds a StockPresenter from eight Provider fields: the model, view, error handler, application,
 * image loader, app manager and two list adapters. get() goes to the instance providePresenter(),
 * which hands the stored providers to the static overload. That overload calls get() on each
 * provider and passes the results straight to the StockPresenter constructor. Every call to get()
 * on this factory constructs a new presenter and asks every provider again, so whether presenters
 * share the model or the adapters depends on the providers supplied. create() is a static
 * equivalent of the constructor.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import android.app.Application;

import com.taltezo.mvparms.towel.mvp.contract.StockContract;
import com.taltezo.mvparms.towel.mvp.ui.adapter.StockListAdapter;
import com.taltezo.mvparms.towel.mvp.ui.adapter.VerifyListAdapter;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StockPresenterFactory implements Factory<StockPresenter> {
  private final Provider<StockContract.Model> model;

  private final Provider<StockContract.View> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  private final Provider<StockListAdapter> stockListAdapter;

  private final Provider<VerifyListAdapter> verifyListAdapter;

  /**
   * Only stores the providers and calls none of them until a presenter is requested, so providers
   * can be passed in before their values can be produced.
   */
  public StockPresenterFactory(Provider<StockContract.Model> model,
      Provider<StockContract.View> view, Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager, Provider<StockListAdapter> stockListAdapter,
      Provider<VerifyListAdapter> verifyListAdapter) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
    this.stockListAdapter = stockListAdapter;
    this.verifyListAdapter = verifyListAdapter;
  }

  @Override
  public StockPresenter get() {
    return providePresenter();
  }

  public StockPresenter providePresenter() {
    return providePresenter(model, view, rxErrorHandler, application, imageLoader, appManager, stockListAdapter, verifyListAdapter);
  }

  /**
   * Static, so callers that hold providers can build a presenter without a factory instance.
   */
  public static StockPresenter providePresenter(Provider<StockContract.Model> model,
      Provider<StockContract.View> view, Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager, Provider<StockListAdapter> stockListAdapter,
      Provider<VerifyListAdapter> verifyListAdapter) {
    // Providers are resolved left to right, model first; if any get() throws, the exception
    // propagates and no presenter is built.
    return new StockPresenter(model.get(), view.get(), rxErrorHandler.get(), application.get(), imageLoader.get(), appManager.get(), stockListAdapter.get(), verifyListAdapter.get());
  }

  public static StockPresenterFactory create(Provider<StockContract.Model> model,
      Provider<StockContract.View> view, Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager, Provider<StockListAdapter> stockListAdapter,
      Provider<VerifyListAdapter> verifyListAdapter) {
    return new StockPresenterFactory(model, view, rxErrorHandler, application, imageLoader, appManager, stockListAdapter, verifyListAdapter);
  }
}
