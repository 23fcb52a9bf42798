/*
 * Provides a NoAllocatedPlanFragment with a presenter, a RecyclerView layout manager and a
 * NoAllocatedPlanListAdapter. The Builder must receive a NoAllocatedPlanModule and an AppComponent
 * before build succeeds. Initialize chains app services into a memoized model, wraps it through
 * the module as the contract Model, and passes it, the view and the stored adapter provider to the
 * presenter factory. Inject sets the presenter through the base-class injector, then assigns the
 * layout manager and adapter straight onto the fragment's fields.
 */
package com.taltezo.mvparms.towel.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.taltezo.mvparms.towel.di.factory.NoAllocatedPlanContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.NoAllocatedPlanListAdapterFactory;
import com.taltezo.mvparms.towel.di.factory.NoAllocatedPlanModule;
import com.taltezo.mvparms.towel.di.factory.NoAllocatedPlanLayoutManagerFactory;
import com.taltezo.mvparms.towel.di.factory.NoAllocatedPlanViewFactory;
import com.taltezo.mvparms.towel.mvp.contract.NoAllocatedPlanContract;
import com.taltezo.mvparms.towel.mvp.model.NoAllocatedPlanModel;
import com.taltezo.mvparms.towel.mvp.model.NoAllocatedPlanModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.NoAllocatedPlanPresenter;
import com.taltezo.mvparms.towel.mvp.presenter.NoAllocatedPlanPresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.adapter.NoAllocatedPlanListAdapter;
import com.taltezo.mvparms.towel.mvp.ui.fragment.NoAllocatedPlanFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the NoAllocatedPlanFragment object graph from a NoAllocatedPlanModule and the app component.
 * The fragment and its presenter share one list adapter.
 */
public final class DaggerNoAllocatedPlanComponent implements NoAllocatedPlanComponent {
  /**
   * Stored because inject writes its value into fragment.mLayoutManager; memoized, so each inject
   * on one component reuses one layout manager.
   */
  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Shared by the presenter factory and by inject, so the presenter and fragment.mAdapter refer to
   * one adapter instance.
   */
  private Provider<NoAllocatedPlanListAdapter> noAllocatedPlanListAdapterProvider;

  private Provider<NoAllocatedPlanPresenter> noAllocatedPlanPresenterProvider;

  private DaggerNoAllocatedPlanComponent(Builder builder) {
    // Reached only from build, after the null checks on both inputs.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Each get re-calls the app component and raises a NullPointerException with this message if
    // it returns null.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // One model per component, exposed to the presenter only as NoAllocatedPlanContract.Model.
    Provider<NoAllocatedPlanModel> noAllocatedPlanModelProvider = DoubleCheck.provider(
        NoAllocatedPlanModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    Provider<NoAllocatedPlanContract.Model> modelProvider = DoubleCheck.provider(
        NoAllocatedPlanContractModelFactory.create(builder.noAllocatedPlanModule, noAllocatedPlanModelProvider));
    Provider<NoAllocatedPlanContract.View> viewProvider =
        DoubleCheck.provider(NoAllocatedPlanViewFactory.create(builder.noAllocatedPlanModule));
    Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(
        appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    this.layoutManagerProvider =
        DoubleCheck.provider(NoAllocatedPlanLayoutManagerFactory.create(builder.noAllocatedPlanModule));
    this.noAllocatedPlanListAdapterProvider =
        DoubleCheck.provider(NoAllocatedPlanListAdapterFactory.create(builder.noAllocatedPlanModule));
    // Here the adapter provider is the third argument, right after the view, unlike the dye
    // components, where it comes last; the order must match the factory's parameters.
    this.noAllocatedPlanPresenterProvider = DoubleCheck.provider(
        NoAllocatedPlanPresenterFactory.create(modelProvider,
            viewProvider, noAllocatedPlanListAdapterProvider, errorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(NoAllocatedPlanFragment fragment) {
    // The presenter is fetched first, which creates the adapter; the later mAdapter assignment
    // therefore gets that same instance.
    BaseFragment_MembersInjector.injectMPresenter(fragment, noAllocatedPlanPresenterProvider.get());
    // Assigned directly rather than through an injector class, so mLayoutManager and mAdapter must
    // stay assignable from this package.
    fragment.mLayoutManager = layoutManagerProvider.get();
    fragment.mAdapter = noAllocatedPlanListAdapterProvider.get();
  }

  public static final class Builder {
    private NoAllocatedPlanModule noAllocatedPlanModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming NoAllocatedPlanModule first if it is missing, otherwise
     * AppComponent.
     */
    public NoAllocatedPlanComponent build() {
      if (noAllocatedPlanModule == null) {
        throw new IllegalStateException(NoAllocatedPlanModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoAllocatedPlanComponent(this);
    }

    /**
     * Null is rejected at once with a NullPointerException; a second call replaces the first
     * value.
     */
    public Builder noAllocatedPlanModule(NoAllocatedPlanModule noAllocatedPlanModule) {
      this.noAllocatedPlanModule = Preconditions.checkNotNull(noAllocatedPlanModule);
      return this;
    }

    /**
     * Returns this for chaining; the stored component is read by initialize when build runs.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
