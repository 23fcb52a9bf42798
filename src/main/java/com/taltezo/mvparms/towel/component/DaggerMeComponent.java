/*
 * Gives a MeFragment its MePresenter. The Builder takes a MeModule and an AppComponent, and build
 * throws unless both are set. Initialize wires app services into a memoized MeModel, exposes it
 * through the module as the contract Model, and combines it with the view and further app services
 * in the presenter factory. The first presenter get builds the whole chain, and later gets on the
 * same component return the same objects.
 */
package com.taltezo.mvparms.towel.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.taltezo.mvparms.towel.di.factory.MeContractFactory;
import com.taltezo.mvparms.towel.di.factory.MeModule;
import com.taltezo.mvparms.towel.di.factory.MeViewFactory;
import com.taltezo.mvparms.towel.mvp.contract.MeContract;
import com.taltezo.mvparms.towel.mvp.model.MeModel;
import com.taltezo.mvparms.towel.mvp.model.MeModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.MePresenter;
import com.taltezo.mvparms.towel.mvp.presenter.MePresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.fragment.MeFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the MeFragment object graph from a MeModule and the app component.
 */
public final class DaggerMeComponent implements MeComponent {
  /**
   * The only stored provider, read by inject; memoized per component.
   */
  private Provider<MePresenter> mePresenterProvider;

  private DaggerMeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Each lambda asks the app component afresh on every get and throws a NullPointerException
    // with the given message on null.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // Memoized so the contract Model and the presenter share one MeModel for this component.
    Provider<MeModel> meModelProvider = DoubleCheck.provider(
        MeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    Provider<MeContract.Model> modelProvider = DoubleCheck.provider(
        MeContractFactory.create(builder.meModule, meModelProvider));
    Provider<MeContract.View> viewProvider =
        DoubleCheck.provider(MeViewFactory.create(builder.meModule));
    Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(
        appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // The factory receives providers, so nothing in the chain is built until inject calls get.
    this.mePresenterProvider = DoubleCheck.provider(MePresenterFactory.create(modelProvider,
        viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider,
        appManagerProvider));
  }

  @Override
  public void inject(MeFragment fragment) {
    // Only mPresenter is set; the fragment receives no other dependencies from this component.
    BaseFragment_MembersInjector.injectMPresenter(fragment, mePresenterProvider.get());
  }

  public static final class Builder {
    private MeModule meModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Module checked before app component, so a builder missing both reports MeModule.
     */
    public MeComponent build() {
      if (meModule == null) {
        throw new IllegalStateException(MeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeComponent(this);
    }

    /**
     * Null throws a NullPointerException immediately; returns this so calls chain.
     */
    public Builder meModule(MeModule meModule) {
      this.meModule = Preconditions.checkNotNull(meModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
