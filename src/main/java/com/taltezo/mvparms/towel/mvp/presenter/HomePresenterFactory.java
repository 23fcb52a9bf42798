/*
 * Produces HomePresenter instances from eight providers, one of which supplies a List of
 * QuickEntryItem alongside the QuickEntryAdapter. get() calls provideHomePresenter(), which hands
 * the stored providers to the static newHomePresenter(), and that method resolves each one and
 * calls the HomePresenter constructor. Resolution is deferred to each get() call, and each call
 * yields a new presenter.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.taltezo.mvparms.towel.mvp.contract.HomeContract;
import com.taltezo.mvparms.towel.mvp.model.entity.QuickEntryItem;
import com.taltezo.mvparms.towel.mvp.ui.adapter.QuickEntryAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final Provider<HomeContract.Model> model;

  private final Provider<HomeContract.View> view;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The quick entry list comes from its own provider, separate from the adapter's, so any link
   * between the list and the adapter depends on how those two providers are bound.
   */
  private final Provider<List<QuickEntryItem>> quickEntryItemsProvider;

  private final Provider<QuickEntryAdapter> quickEntryAdapterProvider;

  /**
   * Only stores the eight providers; none of them is called until a presenter is needed.
   */
  public HomePresenterFactory(
      Provider<HomeContract.Model> model,
      Provider<HomeContract.View> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<QuickEntryItem>> quickEntryItemsProvider,
      Provider<QuickEntryAdapter> quickEntryAdapterProvider) {

    this.model = model;
    this.view = view;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.quickEntryItemsProvider = quickEntryItemsProvider;
    this.quickEntryAdapterProvider = quickEntryAdapterProvider;
  }

  @Override
  public HomePresenter get() {
    return provideHomePresenter();
  }

  public HomePresenter provideHomePresenter() {
    return newHomePresenter(
        model,
        view,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        quickEntryItemsProvider,
        quickEntryAdapterProvider);
  }

  /**
   * Each provider is resolved once and in declared order, so the list passed to the presenter is
   * whatever object quickEntryItemsProvider returns on this call; the order of values must match
   * HomePresenter's constructor.
   */
  public static HomePresenter newHomePresenter(
      Provider<HomeContract.Model> model,
      Provider<HomeContract.View> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<QuickEntryItem>> quickEntryItemsProvider,
      Provider<QuickEntryAdapter> quickEntryAdapterProvider) {
    return new HomePresenter(
        model.get(),
        view.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get(),
        quickEntryItemsProvider.get(),
        quickEntryAdapterProvider.get());
  }

  /**
   * Static shorthand that forwards all eight providers unchanged to the constructor.
   */
  public static HomePresenterFactory create(
      Provider<HomeContract.Model> model,
      Provider<HomeContract.View> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<QuickEntryItem>> quickEntryItemsProvider,
      Provider<QuickEntryAdapter> quickEntryAdapterProvider) {
    return new HomePresenterFactory(
        model,
        view,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        quickEntryItemsProvider,
        quickEntryAdapterProvider);
  }
}
