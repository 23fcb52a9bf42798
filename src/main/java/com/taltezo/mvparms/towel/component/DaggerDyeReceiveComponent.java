/*
 * Wires a DyeReceiveActivity to a DyeReceivePresenter, a RecyclerView layout manager and a
 * DyeReceiveListAdapter. The Builder gathers a DyeReceiveModule and an AppComponent, and build
 * validates that both are set before the private constructor runs initialize. Initialize links the
 * app services to the model, wraps the model through the module as the contract Model, and feeds
 * it, the view and the shared adapter provider into the presenter factory. Objects are created
 * lazily on the first get and then memoized by DoubleCheck for the life of this component
 * instance.
 */
package com.taltezo.mvparms.towel.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.taltezo.mvparms.towel.di.factory.DyeReceiveAdapterFactory;
import com.taltezo.mvparms.towel.di.factory.DyeReceiveContractFactory;
import com.taltezo.mvparms.towel.di.factory.DyeReceiveLayoutManagerFactory;
import com.taltezo.mvparms.towel.di.factory.DyeReceiveModule;
import com.taltezo.mvparms.towel.di.factory.DyeReceiveViewFactory;
import com.taltezo.mvparms.towel.mvp.contract.DyeReceiveContract;
import com.taltezo.mvparms.towel.mvp.model.DyeReceiveModel;
import com.taltezo.mvparms.towel.mvp.model.DyeReceiveModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.DyeReceivePresenter;
import com.taltezo.mvparms.towel.mvp.presenter.DyeReceivePresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.activity.DyeReceiveActivity;
import com.taltezo.mvparms.towel.mvp.ui.activity.DyeReceiveActivityInjector;
import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeReceiveListAdapter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the DyeReceiveActivity object graph from a DyeReceiveModule and the app component. The
 * activity and its presenter share one adapter.
 */
public final class DaggerDyeReceiveComponent implements DyeReceiveComponent {
  /**
   * Set once in initialize and read on each inject. Because it is double-checked, every inject on
   * this component hands out the same layout manager.
   */
  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private Provider<DyeReceiveListAdapter> adapterProvider;

  private Provider<DyeReceivePresenter> presenterProvider;

  /**
   * Only reachable through Builder.build, so both inputs are known to be non-null when initialize
   * runs.
   */
  private DaggerDyeReceiveComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The app component is read through lambdas rather than memoized providers, so each get
    // re-asks the app component for the service.
    final AppComponent appComponent = builder.appComponent;
    // A null from repositoryManager() surfaces as a NullPointerException on get, carrying this
    // message.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    Provider<DyeReceiveModel> dyeReceiveModelProvider = DoubleCheck.provider(
        DyeReceiveModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the memoized DyeReceiveModel through the module so the presenter depends on
    // DyeReceiveContract.Model. Both layers are memoized, so one model instance backs the
    // contract.
    Provider<DyeReceiveContract.Model> modelProvider = DoubleCheck.provider(
        DyeReceiveContractFactory.create(builder.dyeReceiveModule, dyeReceiveModelProvider));
    Provider<DyeReceiveContract.View> viewProvider =
        DoubleCheck.provider(DyeReceiveViewFactory.create(builder.dyeReceiveModule));
    Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(
        appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    this.layoutManagerProvider =
        DoubleCheck.provider(DyeReceiveLayoutManagerFactory.create(builder.dyeReceiveModule));
    // The same adapterProvider goes into the presenter factory and into inject. Since it is
    // memoized, the presenter and the activity hold one shared DyeReceiveListAdapter.
    this.adapterProvider =
        DoubleCheck.provider(DyeReceiveAdapterFactory.create(builder.dyeReceiveModule));
    this.presenterProvider = DoubleCheck.provider(DyeReceivePresenterFactory.create(modelProvider,
        viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider,
        appManagerProvider, adapterProvider));
  }

  @Override
  public void inject(DyeReceiveActivity activity) {
    // Getting the presenter first forces the adapter to be created through adapterProvider. The
    // injectAdapter call that follows then receives that identical adapter.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    DyeReceiveActivityInjector.injectLayoutManager(activity, layoutManagerProvider.get());
    DyeReceiveActivityInjector.injectAdapter(activity, adapterProvider.get());
  }

  public static final class Builder {
    private DyeReceiveModule dyeReceiveModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing piece, checking the module before the
     * app component.
     */
    public DyeReceiveComponent build() {
      if (dyeReceiveModule == null) {
        throw new IllegalStateException(DyeReceiveModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDyeReceiveComponent(this);
    }

    /**
     * Rejects null with a NullPointerException and returns this for chaining; a later call
     * overwrites the earlier value.
     */
    public Builder dyeReceiveModule(DyeReceiveModule dyeReceiveModule) {
      this.dyeReceiveModule = Preconditions.checkNotNull(dyeReceiveModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
