/*
 * Builds AllocatedPlanPresenter instances for Dagger from seven providers. get() hands the stored
 * providers to the static provideAllocatedPlanPresenter. That method passes model, view and
 * adapter to the constructor, then sets the error handler, application, image loader and app
 * manager through AllocatedPlanPresenterMembersInjector's static setters. create takes the same
 * parameters in the same order as the constructor. Only providers are stored, so every get() call
 * asks each provider again.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.app.Application;

import com.taltezo.mvparms.towel.mvp.contract.AllocatedPlanContract;
import com.taltezo.mvparms.towel.mvp.ui.adapter.AllocatedPlanListAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AllocatedPlanPresenterFactory implements Factory<AllocatedPlanPresenter> {

  /**
   * These are providers like the other fields, despite the names model and view, and nothing is
   * resolved from them until get() runs.
   */
  private final Provider<AllocatedPlanContract.Model> model;
  private final Provider<AllocatedPlanContract.View> view;
  private final Provider<AllocatedPlanListAdapter> mAdapterProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers without null checks, so a null provider surfaces only as a
   * NullPointerException once get() calls it.
   */
  public AllocatedPlanPresenterFactory(
      Provider<AllocatedPlanContract.Model> modelProvider,
      Provider<AllocatedPlanContract.View> viewProvider,
      Provider<AllocatedPlanListAdapter> mAdapterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.model = modelProvider;
    this.view = viewProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public AllocatedPlanPresenter get() {
    // Each call resolves all seven providers once, so two calls make fourteen provider calls.
    // Whether those calls return the same objects depends on the providers.
    return provideAllocatedPlanPresenter(model, view, mAdapterProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static AllocatedPlanPresenterFactory create(
      Provider<AllocatedPlanContract.Model> modelProvider,
      Provider<AllocatedPlanContract.View> viewProvider,
      Provider<AllocatedPlanListAdapter> mAdapterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AllocatedPlanPresenterFactory(modelProvider, viewProvider, mAdapterProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static AllocatedPlanPresenter provideAllocatedPlanPresenter(
      Provider<AllocatedPlanContract.Model> model,
      Provider<AllocatedPlanContract.View> view,
      Provider<AllocatedPlanListAdapter> mAdapterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Java evaluates these arguments left to right, so the model provider runs before the view and
    // adapter providers.
    AllocatedPlanPresenter presenter = new AllocatedPlanPresenter(model.get(), view.get(), mAdapterProvider.get());
    // The setters run only after the constructor returns, so these four fields still hold their
    // defaults inside the constructor. If a provider here throws, the partly filled presenter is
    // dropped and never returned.
    AllocatedPlanPresenterMembersInjector.injectMErrorHandler(presenter, mErrorHandlerProvider.get());
    AllocatedPlanPresenterMembersInjector.injectMApplication(presenter, mApplicationProvider.get());
    AllocatedPlanPresenterMembersInjector.injectMImageLoader(presenter, mImageLoaderProvider.get());
    AllocatedPlanPresenterMembersInjector.injectMAppManager(presenter, mAppManagerProvider.get());
    return presenter;
  }
}
