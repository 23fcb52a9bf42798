/*
 * Builds BusinessPresenter instances for Dagger from seven providers. get() passes the stored
 * providers to the static provideBusinessPresenter, which resolves each one and hands all seven
 * values to a single constructor call. No field setting follows construction. create takes the
 * same parameter order as the constructor. Only providers are kept, so each get() resolves them
 * again.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.app.Application;

import com.taltezo.mvparms.towel.mvp.contract.BusinessContract;
import com.taltezo.mvparms.towel.mvp.ui.adapter.MenuAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BusinessPresenterFactory implements Factory<BusinessPresenter> {

  private final Provider<BusinessContract.Model> model;
  private final Provider<BusinessContract.View> view;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  /**
   * The menu adapter provider comes last in the constructor, in create and in
   * provideBusinessPresenter, matching its last place in the presenter constructor.
   */
  private final Provider<MenuAdapter> mMenuAdapterProvider;

  /**
   * Stores the providers unchecked, so a null one fails only when get() dereferences it.
   */
  public BusinessPresenterFactory(Provider<BusinessContract.Model> modelProvider,
      Provider<BusinessContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MenuAdapter> mMenuAdapterProvider) {
    this.model = modelProvider;
    this.view = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mMenuAdapterProvider = mMenuAdapterProvider;
  }

  @Override
  public BusinessPresenter get() {
    // One call makes seven provider calls, so three calls make twenty-one.
    return provideBusinessPresenter(model, view, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mMenuAdapterProvider);
  }

  public static BusinessPresenterFactory create(Provider<BusinessContract.Model> modelProvider,
      Provider<BusinessContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MenuAdapter> mMenuAdapterProvider) {
    return new BusinessPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mMenuAdapterProvider);
  }

  public static BusinessPresenter provideBusinessPresenter(Provider<BusinessContract.Model> model,
      Provider<BusinessContract.View> view,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MenuAdapter> mMenuAdapterProvider) {
    // Arguments are evaluated left to right, so the model provider runs first and the menu adapter
    // provider last. If any of them throws, no presenter is built and the exception reaches the
    // caller of get().
    return new BusinessPresenter(model.get(), view.get(), mErrorHandlerProvider.get(), mApplicationProvider.get(), mImageLoaderProvider.get(), mAppManagerProvider.get(), mMenuAdapterProvider.get());
  }
}
