/*
 * Builds NoAllocatedPlanPresenter instances in two stages. The constructor receives only the
 * model, view and list adapter. The error handler, application, image loader and app manager are
 * then written into the new object through the static methods of
 * NoAllocatedPlanPresenterMembersInjector. get() calls provideNoAllocatedPlanPresenter(), which
 * passes the stored providers to the static newNoAllocatedPlanPresenter(), where both stages run
 * before the presenter is returned. Unlike the other factories in this package, the adapter
 * provider comes third here, directly after the view.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.taltezo.mvparms.towel.mvp.contract.NoAllocatedPlanContract;
import com.taltezo.mvparms.towel.mvp.ui.adapter.NoAllocatedPlanListAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoAllocatedPlanPresenterFactory implements Factory<NoAllocatedPlanPresenter> {
  private final Provider<NoAllocatedPlanContract.Model> model;

  private final Provider<NoAllocatedPlanContract.View> view;

  /**
   * The adapter provider sits before the m-prefixed providers because it feeds the constructor;
   * the four providers after it only feed field setters.
   */
  private final Provider<NoAllocatedPlanListAdapter> noAllocatedPlanListAdapterProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Parameter order matters to callers: model, view, adapter, then the four field dependencies.
   */
  public NoAllocatedPlanPresenterFactory(
      Provider<NoAllocatedPlanContract.Model> model,
      Provider<NoAllocatedPlanContract.View> view,
      Provider<NoAllocatedPlanListAdapter> noAllocatedPlanListAdapterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {

    this.model = model;
    this.view = view;
    this.noAllocatedPlanListAdapterProvider = noAllocatedPlanListAdapterProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public NoAllocatedPlanPresenter get() {
    return provideNoAllocatedPlanPresenter();
  }

  public NoAllocatedPlanPresenter provideNoAllocatedPlanPresenter() {
    return newNoAllocatedPlanPresenter(
        model,
        view,
        noAllocatedPlanListAdapterProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static NoAllocatedPlanPresenter newNoAllocatedPlanPresenter(
      Provider<NoAllocatedPlanContract.Model> model,
      Provider<NoAllocatedPlanContract.View> view,
      Provider<NoAllocatedPlanListAdapter> noAllocatedPlanListAdapterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only the model, view and adapter exist at construction time, so the presenter's constructor
    // cannot use the four fields that are set below.
    NoAllocatedPlanPresenter instance =
        new NoAllocatedPlanPresenter(
            model.get(), view.get(), noAllocatedPlanListAdapterProvider.get());
    // The fields are filled after construction, in the order error handler, application, image
    // loader, app manager; if any provider throws, the half-filled instance is never returned.
    NoAllocatedPlanPresenterMembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    NoAllocatedPlanPresenterMembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    NoAllocatedPlanPresenterMembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    NoAllocatedPlanPresenterMembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The presenter is returned only after all four field injections, so callers of get() always
    // receive it with every dependency in place.
    return instance;
  }

  /**
   * Static shorthand for the constructor, taking the same seven providers in the same order.
   */
  public static NoAllocatedPlanPresenterFactory create(
      Provider<NoAllocatedPlanContract.Model> model,
      Provider<NoAllocatedPlanContract.View> view,
      Provider<NoAllocatedPlanListAdapter> noAllocatedPlanListAdapterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new NoAllocatedPlanPresenterFactory(
        model,
        view,
        noAllocatedPlanListAdapterProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }
}
