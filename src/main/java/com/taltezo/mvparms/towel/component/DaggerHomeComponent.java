/*
 * Supplies a HomeFragment with its HomePresenter. The Builder requires a HomeModule and an
 * AppComponent, and initialize chains app services into a HomeModel, exposes it through the module
 * as HomeContract.Model, and feeds that, the view, a quick-entry list and a QuickEntryAdapter into
 * the presenter factory. Only the presenter provider is kept as a field, so the list and adapter
 * reach the fragment, if at all, only through the presenter. Every object is built lazily on the
 * first presenter get and then reused for the life of this component.
 */
package com.taltezo.mvparms.towel.component;

import android.app.Application;
import java.util.List;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.taltezo.mvparms.towel.di.factory.HomeAdapterFactory;
import com.taltezo.mvparms.towel.di.factory.HomeContractFactory;
import com.taltezo.mvparms.towel.di.factory.HomeModule;
import com.taltezo.mvparms.towel.di.factory.HomeQuickEntryListFactory;
import com.taltezo.mvparms.towel.di.factory.HomeViewFactory;
import com.taltezo.mvparms.towel.mvp.contract.HomeContract;
import com.taltezo.mvparms.towel.mvp.model.HomeModel;
import com.taltezo.mvparms.towel.mvp.model.HomeModel_Factory;
import com.taltezo.mvparms.towel.mvp.model.entity.QuickEntryItem;
import com.taltezo.mvparms.towel.mvp.presenter.HomePresenter;
import com.taltezo.mvparms.towel.mvp.presenter.HomePresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.adapter.QuickEntryAdapter;
import com.taltezo.mvparms.towel.mvp.ui.fragment.HomeFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the HomeFragment object graph from a HomeModule and the app component.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * The single field, read by inject; memoized, so every inject on one component passes the same
   * presenter.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private DaggerHomeComponent(Builder builder) {
    // The private constructor means build, which has checked for a null module and app component,
    // is the only caller.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Re-queries the app component on each get and throws a NullPointerException with this message
    // if it yields null.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // One HomeModel per component, later exposed as the contract's Model through the module.
    Provider<HomeModel> homeModelProvider = DoubleCheck.provider(
        HomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    Provider<HomeContract.Model> modelProvider = DoubleCheck.provider(
        HomeContractFactory.create(builder.homeModule, homeModelProvider));
    Provider<HomeContract.View> viewProvider =
        DoubleCheck.provider(HomeViewFactory.create(builder.homeModule));
    Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(
        appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // Memoized list of QuickEntryItem from the module, passed only to the presenter, so the
    // presenter keeps the one list instance this component makes.
    Provider<List<QuickEntryItem>> quickEntryListProvider =
        DoubleCheck.provider(HomeQuickEntryListFactory.create(builder.homeModule));
    // The adapter is a local here, unlike the activity components, because inject never hands it
    // out directly.
    Provider<QuickEntryAdapter> adapterProvider =
        DoubleCheck.provider(HomeAdapterFactory.create(builder.homeModule));
    this.homePresenterProvider = DoubleCheck.provider(HomePresenterFactory.create(modelProvider,
        viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider,
        appManagerProvider, quickEntryListProvider, adapterProvider));
  }

  @Override
  public void inject(HomeFragment fragment) {
    // Only mPresenter is injected; the first get builds the model, view, list and adapter in one
    // pass.
    BaseFragment_MembersInjector.injectMPresenter(fragment, homePresenterProvider.get());
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for a missing HomeModule first, then for a missing
     * AppComponent.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * Null is rejected at once with a NullPointerException; returns this so the calls can be
     * chained.
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
