/*
 * Wires an AllocatedPlanFragment: the Builder takes the module and the app component, initialize
 * builds providers once, and inject pulls the presenter, layout manager and adapter into the
 * fragment. App-wide objects (repository manager, Gson, application, error handler, image loader,
 * app manager) come from the app component through lambdas that call it afresh on each get. The
 * model, view, layout manager, adapter and presenter are wrapped in DoubleCheck, so each is
 * created at most once per component. build must see both inputs set, otherwise it throws before
 * any provider exists.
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
import com.taltezo.mvparms.towel.di.factory.AllocatedPlanContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.AllocatedPlanListAdapterFactory;
import com.taltezo.mvparms.towel.di.factory.AllocatedPlanModule;
import com.taltezo.mvparms.towel.di.factory.AllocatedPlanLayoutManagerFactory;
import com.taltezo.mvparms.towel.di.factory.AllocatedPlanViewFactory;
import com.taltezo.mvparms.towel.mvp.contract.AllocatedPlanContract;
import com.taltezo.mvparms.towel.mvp.model.AllocatedPlanModel;
import com.taltezo.mvparms.towel.mvp.model.AllocatedPlanModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.AllocatedPlanPresenter;
import com.taltezo.mvparms.towel.mvp.presenter.AllocatedPlanPresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.adapter.AllocatedPlanListAdapter;
import com.taltezo.mvparms.towel.mvp.ui.fragment.AllocatedPlanFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the AllocatedPlanFragment object graph from an AllocatedPlanModule and the app component.
 * The fragment and its presenter share one list adapter.
 */
public final class DaggerAllocatedPlanComponent implements AllocatedPlanComponent {
  /**
   * Only these three providers are fields, because inject reads them; the rest live only inside
   * initialize.
   */
  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * DoubleCheck caches the adapter, so the presenter and the fragment's mAdapter get the same
   * instance.
   */
  private Provider<AllocatedPlanListAdapter> allocatedPlanListAdapterProvider;

  private Provider<AllocatedPlanPresenter> allocatedPlanPresenterProvider;

  /**
   * Reached only through Builder.build, after both inputs were checked.
   */
  private DaggerAllocatedPlanComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // App-component lookups are not cached: each get calls the app component again and throws a
    // NullPointerException with this message on null.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // Created once from the repository manager, Gson and application; the module's factory below
    // wraps it as the contract's Model.
    Provider<AllocatedPlanModel> allocatedPlanModelProvider = DoubleCheck.provider(
        AllocatedPlanModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    Provider<AllocatedPlanContract.Model> modelProvider = DoubleCheck.provider(
        AllocatedPlanContractModelFactory.create(builder.allocatedPlanModule, allocatedPlanModelProvider));
    Provider<AllocatedPlanContract.View> viewProvider =
        DoubleCheck.provider(AllocatedPlanViewFactory.create(builder.allocatedPlanModule));
    Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(
        appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // The layout manager comes from the module and is also cached once per component.
    this.layoutManagerProvider =
        DoubleCheck.provider(AllocatedPlanLayoutManagerFactory.create(builder.allocatedPlanModule));
    this.allocatedPlanListAdapterProvider =
        DoubleCheck.provider(AllocatedPlanListAdapterFactory.create(builder.allocatedPlanModule));
    // Arguments follow the parameter order of AllocatedPlanPresenterFactory.create, with the
    // shared adapter third; the presenter is built on the first get.
    this.allocatedPlanPresenterProvider = DoubleCheck.provider(
        AllocatedPlanPresenterFactory.create(modelProvider,
            viewProvider, allocatedPlanListAdapterProvider, errorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(AllocatedPlanFragment fragment) {
    // The presenter is set through BaseFragment's member injector. The layout manager and adapter
    // are written straight to the fragment's fields, which must therefore stay public to this
    // package.
    BaseFragment_MembersInjector.injectMPresenter(fragment, allocatedPlanPresenterProvider.get());
    fragment.mLayoutManager = layoutManagerProvider.get();
    fragment.mAdapter = allocatedPlanListAdapterProvider.get();
  }

  public static final class Builder {
    private AllocatedPlanModule allocatedPlanModule;

    private AppComponent appComponent;

    private Builder() {}

    public AllocatedPlanComponent build() {
      // A missing module or app component fails here with IllegalStateException rather than later
      // during injection.
      if (allocatedPlanModule == null) {
        throw new IllegalStateException(AllocatedPlanModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllocatedPlanComponent(this);
    }

    public Builder allocatedPlanModule(AllocatedPlanModule allocatedPlanModule) {
      // Null is rejected at once with a NullPointerException.
      this.allocatedPlanModule = Preconditions.checkNotNull(allocatedPlanModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
