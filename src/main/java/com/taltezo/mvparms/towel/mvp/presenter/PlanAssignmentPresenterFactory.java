/*
 * Builds a PlanAssignmentPresenter for Dagger in two stages. The static newInstance first
 * constructs the presenter from only the model, the view and a PlanAssignmentListAdapter. It then
 * hands the error handler, Application, image loader and AppManager to
 * PlanAssignmentPresenterMembersInjector, whose static methods write them into the presenter's
 * fields. The get method reaches newInstance through createPresenter, while create only wraps the
 * providers. Every get call builds a new presenter.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.taltezo.mvparms.towel.mvp.contract.PlanAssignmentContract;
import com.taltezo.mvparms.towel.mvp.ui.adapter.PlanAssignmentListAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlanAssignmentPresenterFactory implements Factory<PlanAssignmentPresenter> {
  private final Provider<PlanAssignmentContract.Model> model;

  private final Provider<PlanAssignmentContract.View> view;

  /**
   * Declared third because it supplies the presenter's third constructor argument, ahead of the
   * four objects that are injected into fields afterwards.
   */
  private final Provider<PlanAssignmentListAdapter> planAssignmentListAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PlanAssignmentPresenterFactory(Provider<PlanAssignmentContract.Model> model,
      Provider<PlanAssignmentContract.View> view,
      Provider<PlanAssignmentListAdapter> planAssignmentListAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.model = model;
    this.view = view;
    this.planAssignmentListAdapterProvider = planAssignmentListAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public PlanAssignmentPresenter get() {
    return createPresenter();
  }

  public PlanAssignmentPresenter createPresenter() {
    return newInstance(model, view, planAssignmentListAdapterProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static PlanAssignmentPresenter newInstance(Provider<PlanAssignmentContract.Model> model, Provider<PlanAssignmentContract.View> view, Provider<PlanAssignmentListAdapter> planAssignmentListAdapterProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Only the model, view and adapter exist while the constructor runs; the four framework
    // objects are assigned after it returns, so code in the presenter's constructor cannot rely on
    // them.
    PlanAssignmentPresenter instance = new PlanAssignmentPresenter(model.get(), view.get(), planAssignmentListAdapterProvider.get());
    // Each of the four injections writes its own field and reads none of the others, so their
    // order among themselves does not matter. All of them must come after construction and before
    // the instance is returned. Each provider is read right before its own assignment.
    PlanAssignmentPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    PlanAssignmentPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PlanAssignmentPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PlanAssignmentPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static PlanAssignmentPresenterFactory create(Provider<PlanAssignmentContract.Model> model,
      Provider<PlanAssignmentContract.View> view,
      Provider<PlanAssignmentListAdapter> planAssignmentListAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PlanAssignmentPresenterFactory(model, view, planAssignmentListAdapterProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
