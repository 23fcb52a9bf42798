/*
 * Connects ProductionFragment to its presenter, a layout manager and a menu adapter, using a
 * MenuModule and an AppComponent set through the Builder. initialize() only assembles providers,
 * and objects come into being when inject() first calls get(). The layout manager, adapter, model,
 * view and presenter are memoized with DoubleCheck per component instance, while AppComponent
 * services are looked up on every request. The presenter factory gets no layout manager or adapter
 * provider, so those two objects reach the fragment only through inject().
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
import com.taltezo.mvparms.towel.di.factory.MenuAdapterFactory;
import com.taltezo.mvparms.towel.di.factory.MenuLayoutManagerFactory;
import com.taltezo.mvparms.towel.di.factory.MenuModule;
import com.taltezo.mvparms.towel.di.factory.ProductionContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.ProductionViewFactory;
import com.taltezo.mvparms.towel.mvp.contract.ProductionContract;
import com.taltezo.mvparms.towel.mvp.model.ProductionModel;
import com.taltezo.mvparms.towel.mvp.model.ProductionModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.ProductionPresenter;
import com.taltezo.mvparms.towel.mvp.presenter.ProductionPresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.adapter.MenuAdapter;
import com.taltezo.mvparms.towel.mvp.ui.fragment.ProductionFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the ProductionFragment object graph from a MenuModule and the app component.
 */
public final class DaggerProductionComponent implements ProductionComponent {
  /**
   * Read only by inject(), which gives each injected fragment the instance this provider memoized.
   */
  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Also read only by inject(). This provider is not among the arguments of
   * ProductionPresenterFactory.create below.
   */
  private Provider<MenuAdapter> menuAdapterProvider;

  private Provider<ProductionPresenter> productionPresenterProvider;

  private DaggerProductionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before the factory that takes it. The model chain therefore comes
   * before the presenter.
   */
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Each call reaches appComponent again. A null return becomes a NullPointerException carrying
    // the message, not a null dependency.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // The concrete ProductionModel is built at most once per component from these three providers,
    // and then passed through the MenuModule-based factory.
    Provider<ProductionModel> productionModelProvider = DoubleCheck.provider(
        ProductionModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    Provider<ProductionContract.Model> modelProvider = DoubleCheck.provider(
        ProductionContractModelFactory.create(builder.menuModule, productionModelProvider));
    Provider<ProductionContract.View> viewProvider =
        DoubleCheck.provider(ProductionViewFactory.create(builder.menuModule));
    Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(
        appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // Because both are memoized, injecting a second fragment with this same component hands it the
    // same layout manager and adapter objects as the first.
    this.layoutManagerProvider =
        DoubleCheck.provider(MenuLayoutManagerFactory.create(builder.menuModule));
    this.menuAdapterProvider = DoubleCheck.provider(MenuAdapterFactory.create(builder.menuModule));
    // Six providers go in, and none of them is an adapter or layout manager.
    this.productionPresenterProvider = DoubleCheck.provider(
        ProductionPresenterFactory.create(modelProvider,
            viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(ProductionFragment fragment) {
    // The presenter goes through the base fragment injector. The next two lines assign fields
    // directly, which compiles only while mLayoutManager and mAdapter stay public in
    // ProductionFragment, since that class is in another package.
    BaseFragment_MembersInjector.injectMPresenter(fragment, productionPresenterProvider.get());
    fragment.mLayoutManager = layoutManagerProvider.get();
    fragment.mAdapter = menuAdapterProvider.get();
  }

  public static final class Builder {
    private MenuModule menuModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A module or AppComponent that was never set fails here with IllegalStateException, before
     * any provider exists.
     */
    public ProductionComponent build() {
      if (menuModule == null) {
        throw new IllegalStateException(MenuModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductionComponent(this);
    }

    /**
     * A null argument throws NullPointerException right away, and a repeated call replaces the
     * earlier module.
     */
    public Builder menuModule(MenuModule menuModule) {
      this.menuModule = Preconditions.checkNotNull(menuModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
