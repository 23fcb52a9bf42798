/*
 * Builds DailyListPresenter instances for Dagger from seven providers. get() hands the stored
 * providers to the static provideDailyListPresenter, which resolves each one and passes all seven
 * values to a single constructor call, with no setters afterwards. create takes the same parameter
 * order as the constructor. Only providers are stored, so each get() resolves them again.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.app.Application;

import com.taltezo.mvparms.towel.mvp.contract.DailyListContract;
import com.taltezo.mvparms.towel.mvp.ui.adapter.DailyListAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DailyListPresenterFactory implements Factory<DailyListPresenter> {

  private final Provider<DailyListContract.Model> model;
  private final Provider<DailyListContract.View> view;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  /**
   * The list adapter provider is the last parameter in the constructor, in create and in
   * provideDailyListPresenter, matching its last place in the presenter constructor.
   */
  private final Provider<DailyListAdapter> mDailyListAdapterProvider;

  /**
   * Stores the providers without checking for null, so a null one fails only when get()
   * dereferences it.
   */
  public DailyListPresenterFactory(Provider<DailyListContract.Model> modelProvider,
      Provider<DailyListContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<DailyListAdapter> mDailyListAdapterProvider) {
    this.model = modelProvider;
    this.view = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mDailyListAdapterProvider = mDailyListAdapterProvider;
  }

  @Override
  public DailyListPresenter get() {
    // One call makes seven provider calls, so two calls make fourteen.
    return provideDailyListPresenter(model, view, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mDailyListAdapterProvider);
  }

  public static DailyListPresenterFactory create(Provider<DailyListContract.Model> modelProvider,
      Provider<DailyListContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<DailyListAdapter> mDailyListAdapterProvider) {
    return new DailyListPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mDailyListAdapterProvider);
  }

  public static DailyListPresenter provideDailyListPresenter(
      Provider<DailyListContract.Model> model,
      Provider<DailyListContract.View> view,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<DailyListAdapter> mDailyListAdapterProvider) {
    // Arguments are evaluated left to right, so the model provider runs first and the list adapter
    // provider last. If any provider throws, no presenter is built and the exception reaches the
    // caller of get().
    return new DailyListPresenter(model.get(), view.get(), mErrorHandlerProvider.get(), mApplicationProvider.get(), mImageLoaderProvider.get(), mAppManagerProvider.get(), mDailyListAdapterProvider.get());
  }
}
