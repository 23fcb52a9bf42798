package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.taltezo.mvparms.towel.mvp.contract.AllocatedPlanContract;
import com.taltezo.mvparms.towel.mvp.ui.adapter.AllocatedPlanListAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an AllocatedPlanPresenter from seven sources. It calls get() on each source again for
 * every presenter it builds.
 */
public final class AllocatedPlanPresenterFactory implements a.a.b_2<AllocatedPlanPresenter> {

  private final javax.a.a_2<AllocatedPlanContract.Model> model;
  private final javax.a.a_2<AllocatedPlanContract.View> view;
  private final javax.a.a_2<AllocatedPlanListAdapter> mAdapterProvider;
  private final javax.a.a_2<RxErrorHandler> mErrorHandlerProvider;
  private final javax.a.a_2<Application> mApplicationProvider;
  private final javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider;
  private final javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider;

  /**
   * Only stores the sources. Nothing is fetched until get() runs, so a source need not be ready
   * yet here.
   */
  public AllocatedPlanPresenterFactory(
      javax.a.a_2<AllocatedPlanContract.Model> modelProvider,
      javax.a.a_2<AllocatedPlanContract.View> viewProvider,
      javax.a.a_2<AllocatedPlanListAdapter> mAdapterProvider,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider) {
    this.model = modelProvider;
    this.view = viewProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Returns a new presenter on every call. Nothing is cached in this class.
   */
  @Override
  public AllocatedPlanPresenter get() {
    return provideAllocatedPlanPresenter(model, view, mAdapterProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static AllocatedPlanPresenterFactory create(
      javax.a.a_2<AllocatedPlanContract.Model> modelProvider,
      javax.a.a_2<AllocatedPlanContract.View> viewProvider,
      javax.a.a_2<AllocatedPlanListAdapter> mAdapterProvider,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider) {
    return new AllocatedPlanPresenterFactory(modelProvider, viewProvider, mAdapterProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static, so a presenter can be built without a factory instance. Model, view and adapter go
   * through the constructor. The other four are set on fields afterwards, so the constructor must
   * not rely on them.
   */
  public static AllocatedPlanPresenter provideAllocatedPlanPresenter(
      javax.a.a_2<AllocatedPlanContract.Model> model,
      javax.a.a_2<AllocatedPlanContract.View> view,
      javax.a.a_2<AllocatedPlanListAdapter> mAdapterProvider,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<com.jess.arms.http.imageloader.c> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider) {
    AllocatedPlanPresenter presenter = new AllocatedPlanPresenter(model.get(), view.get(), mAdapterProvider.get());
    // If any get() below throws, the partly built presenter is dropped and never returned.
    AllocatedPlanPresenterMembersInjector.injectMErrorHandler(presenter, mErrorHandlerProvider.get());
    AllocatedPlanPresenterMembersInjector.injectMApplication(presenter, mApplicationProvider.get());
    AllocatedPlanPresenterMembersInjector.injectMImageLoader(presenter, mImageLoaderProvider.get());
    AllocatedPlanPresenterMembersInjector.injectMAppManager(presenter, mAppManagerProvider.get());
    return presenter;
  }
}
