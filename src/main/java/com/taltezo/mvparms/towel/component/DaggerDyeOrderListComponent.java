/*
 * Wires a DyeOrderListActivity to its presenter, layout manager and adapter. The Builder collects
 * a DyeOrderListModule and an AppComponent, and build refuses to go on unless both are set. The
 * constructor then hands them to initialize, which chains providers from the app-wide services
 * through the model and view up to the presenter. Each DoubleCheck provider creates its object on
 * the first get and returns that same object afterwards, so repeated inject calls on one component
 * reuse one presenter, one layout manager and one adapter.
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
import com.taltezo.mvparms.towel.di.factory.DyeOrderListAdapterFactory;
import com.taltezo.mvparms.towel.di.factory.DyeOrderListContractFactory;
import com.taltezo.mvparms.towel.di.factory.DyeOrderListLayoutManagerFactory;
import com.taltezo.mvparms.towel.di.factory.DyeOrderListModule;
import com.taltezo.mvparms.towel.di.factory.DyeOrderListViewFactory;
import com.taltezo.mvparms.towel.mvp.contract.DyeOrderListContract;
import com.taltezo.mvparms.towel.mvp.model.DyeOrderListModel;
import com.taltezo.mvparms.towel.mvp.model.DyeOrderListModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.DyeOrderListPresenter;
import com.taltezo.mvparms.towel.mvp.presenter.DyeOrderListPresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.activity.DyeOrderListActivity;
import com.taltezo.mvparms.towel.mvp.ui.activity.DyeOrderListActivityInjector;
import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeOrderListAdapter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the DyeOrderListActivity object graph from a DyeOrderListModule and the app component.
 * The activity and its presenter share one adapter.
 */
public final class DaggerDyeOrderListComponent implements DyeOrderListComponent {
  /**
   * Only these three providers are kept as fields, because inject reads them after initialize has
   * returned. The rest live as locals and are reachable only through the presenter provider.
   */
  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private Provider<DyeOrderListAdapter> adapterProvider;

  private Provider<DyeOrderListPresenter> presenterProvider;

  private DaggerDyeOrderListComponent(Builder builder) {
    // The constructor is private, so builder() followed by Builder.build is the only way to make
    // an instance. By this point build has already rejected a missing module or app component.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Captured once as a final local so the lambdas below can close over it. Each of those lambdas
    // calls back into the app component on every get, with no caching of its own.
    final AppComponent appComponent = builder.appComponent;
    // If the app component returns null, checkNotNull throws a NullPointerException with this
    // message at the moment get is called, not when the component is built.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // The concrete model is memoized and then passed through the module by
    // DyeOrderListContractFactory to become the contract's Model. The presenter sees only the
    // interface, while at most one DyeOrderListModel exists per component.
    Provider<DyeOrderListModel> dyeOrderListModelProvider = DoubleCheck.provider(
        DyeOrderListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    Provider<DyeOrderListContract.Model> modelProvider = DoubleCheck.provider(
        DyeOrderListContractFactory.create(builder.dyeOrderListModule, dyeOrderListModelProvider));
    Provider<DyeOrderListContract.View> viewProvider =
        DoubleCheck.provider(DyeOrderListViewFactory.create(builder.dyeOrderListModule));
    Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(
        appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    this.layoutManagerProvider =
        DoubleCheck.provider(DyeOrderListLayoutManagerFactory.create(builder.dyeOrderListModule));
    // Stored and double-checked so that the adapter handed to the presenter below and the adapter
    // injected into the activity are the same object.
    this.adapterProvider =
        DoubleCheck.provider(DyeOrderListAdapterFactory.create(builder.dyeOrderListModule));
    // The presenter factory receives providers, not values. Nothing upstream is created until the
    // first presenterProvider.get(), which happens inside inject.
    this.presenterProvider = DoubleCheck.provider(DyeOrderListPresenterFactory.create(modelProvider,
        viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider,
        appManagerProvider, adapterProvider));
  }

  @Override
  public void inject(DyeOrderListActivity activity) {
    // The presenter is fetched first, and building it pulls the adapter from adapterProvider. The
    // adapter get two lines down therefore returns that same instance instead of making a new one.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    DyeOrderListActivityInjector.injectLayoutManager(activity, layoutManagerProvider.get());
    DyeOrderListActivityInjector.injectAdapter(activity, adapterProvider.get());
  }

  public static final class Builder {
    private DyeOrderListModule dyeOrderListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the app component, so when both are missing the message names
     * DyeOrderListModule.
     */
    public DyeOrderListComponent build() {
      if (dyeOrderListModule == null) {
        throw new IllegalStateException(DyeOrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDyeOrderListComponent(this);
    }

    /**
     * A null argument fails here at once with a NullPointerException from checkNotNull. Calling
     * the setter again replaces the module stored earlier.
     */
    public Builder dyeOrderListModule(DyeOrderListModule dyeOrderListModule) {
      this.dyeOrderListModule = Preconditions.checkNotNull(dyeOrderListModule);
      return this;
    }

    /**
     * Returns this Builder so calls can be chained before build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
