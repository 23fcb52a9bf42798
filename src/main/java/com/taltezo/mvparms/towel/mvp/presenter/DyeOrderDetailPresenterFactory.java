/*
 * Builds DyeOrderDetailPresenter objects for Dagger. It keeps one javax.inject Provider for each
 * constructor argument and resolves them only when a presenter is requested. get() calls
 * provideDyeOrderDetailPresenter(), which passes the stored providers to the static
 * newDyeOrderDetailPresenter(). That method asks each provider for its value and passes the
 * results straight to the presenter constructor. The only state is eight final provider
 * references, so one factory can be reused, and each get() call builds a new presenter.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.taltezo.mvparms.towel.mvp.contract.DyeOrderDetailContract;
import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeMessageListAdapter;
import com.taltezo.mvparms.towel.mvp.ui.adapter.NoDyeMessageListAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DyeOrderDetailPresenterFactory implements Factory<DyeOrderDetailPresenter> {
  /**
   * Like every field here, this is set once in the constructor and read only when a presenter is
   * built.
   */
  private final Provider<DyeOrderDetailContract.Model> model;

  private final Provider<DyeOrderDetailContract.View> view;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The presenter takes two adapters, a DyeMessageListAdapter and a NoDyeMessageListAdapter, and
   * each comes from its own provider, so they are resolved independently on each build.
   */
  private final Provider<DyeMessageListAdapter> dyeMessageListAdapterProvider;

  private final Provider<NoDyeMessageListAdapter> noDyeMessageListAdapterProvider;

  /**
   * Stores the providers without calling them, so no dependency is created and nothing is checked
   * here; a null provider only surfaces as a NullPointerException on the first get().
   */
  public DyeOrderDetailPresenterFactory(
      Provider<DyeOrderDetailContract.Model> model,
      Provider<DyeOrderDetailContract.View> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DyeMessageListAdapter> dyeMessageListAdapterProvider,
      Provider<NoDyeMessageListAdapter> noDyeMessageListAdapterProvider) {

    this.model = model;
    this.view = view;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.dyeMessageListAdapterProvider = dyeMessageListAdapterProvider;
    this.noDyeMessageListAdapterProvider = noDyeMessageListAdapterProvider;
  }

  @Override
  public DyeOrderDetailPresenter get() {
    return provideDyeOrderDetailPresenter();
  }

  public DyeOrderDetailPresenter provideDyeOrderDetailPresenter() {
    return newDyeOrderDetailPresenter(
        model,
        view,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        dyeMessageListAdapterProvider,
        noDyeMessageListAdapterProvider);
  }

  /**
   * Calls get() on each provider exactly once, in parameter order, and passes the values by
   * position, so this order must follow the DyeOrderDetailPresenter constructor; being static, it
   * can build a presenter from any set of providers without a factory instance.
   */
  public static DyeOrderDetailPresenter newDyeOrderDetailPresenter(
      Provider<DyeOrderDetailContract.Model> model,
      Provider<DyeOrderDetailContract.View> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DyeMessageListAdapter> dyeMessageListAdapterProvider,
      Provider<NoDyeMessageListAdapter> noDyeMessageListAdapterProvider) {
    return new DyeOrderDetailPresenter(
        model.get(),
        view.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get(),
        dyeMessageListAdapterProvider.get(),
        noDyeMessageListAdapterProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same arguments in the same order.
   */
  public static DyeOrderDetailPresenterFactory create(
      Provider<DyeOrderDetailContract.Model> model,
      Provider<DyeOrderDetailContract.View> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DyeMessageListAdapter> dyeMessageListAdapterProvider,
      Provider<NoDyeMessageListAdapter> noDyeMessageListAdapterProvider) {
    return new DyeOrderDetailPresenterFactory(
        model,
        view,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        dyeMessageListAdapterProvider,
        noDyeMessageListAdapterProvider);
  }
}
