/*
 * Builds the objects ClientActivity needs from a ClientModule and an AppComponent. Builder checks
 * that both inputs are set, and initialize links a chain of providers that inject then pulls from
 * to set the activity's presenter. The shared services (repository manager, Gson, Application,
 * error handler, image loader and app manager) come from the AppComponent through small Provider
 * adapters that ask it again on every get(). The model, contract model, view and presenter are
 * wrapped in DoubleCheck, so each is built at most once per component instance. Data runs from the
 * repository manager, Gson and Application into ClientModel, through the module into the contract
 * model, and then with the view and services into ClientPresenter.
 */
package com.taltezo.mvparms.towel.component;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.app.Application;

import com.taltezo.mvparms.towel.di.factory.ClientContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.ClientModule;
import com.taltezo.mvparms.towel.di.factory.ClientViewFactory;
import com.taltezo.mvparms.towel.mvp.contract.ClientContract;
import com.taltezo.mvparms.towel.mvp.model.ClientModel;
import com.taltezo.mvparms.towel.mvp.model.ClientModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.ClientPresenter;
import com.taltezo.mvparms.towel.mvp.presenter.ClientPresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.activity.ClientActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerClientComponent implements ClientComponent {
  private ClientRepositoryManagerProvider repositoryManagerProvider;

  private ClientGsonProvider gsonProvider;

  /**
   * Cached by DoubleCheck, so the contract model factory receives the same ClientModel for the
   * life of this component.
   */
  private Provider<ClientModel> clientModelProvider;

  private Provider<ClientContract.Model> modelContractProvider;

  private Provider<ClientContract.View> viewContractProvider;

  private ClientErrorHandlerProvider errorHandlerProvider;

  private ClientApplicationProvider applicationProvider;

  private ClientImageLoaderProvider imageLoaderProvider;

  private ClientAppManagerProvider appManagerProvider;

  /**
   * Cached per component instance: two activities injected by the same DaggerClientComponent share
   * one ClientPresenter, while a fresh component from builder() builds a new one.
   */
  private Provider<ClientPresenter> presenterProvider;

  /**
   * Reachable only through Builder.build, which has already rejected a missing module or
   * AppComponent before initialize reads builder's fields.
   */
  private DaggerClientComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory receives the provider fields as they stand at the moment of
   * the call, so a field assigned later would be passed as null. The AppComponent adapters
   * therefore come first, then the model, contract model and view, and the presenter last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new ClientRepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new ClientGsonProvider(builder.appComponent);

    this.applicationProvider =
        new ClientApplicationProvider(builder.appComponent);

    // applicationProvider is passed both here and to the presenter factory below, so it must be
    // assigned before either call.
    this.clientModelProvider =
        DoubleCheck.provider(ClientModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // Builds the ClientContract.Model from builder.module and the cached ClientModel; DoubleCheck
    // keeps that step to a single run as well.
    this.modelContractProvider =
        DoubleCheck.provider(ClientContractModelFactory.create(builder.module, clientModelProvider));

    this.viewContractProvider =
        DoubleCheck.provider(ClientViewFactory.create(builder.module));

    this.errorHandlerProvider =
        new ClientErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ClientImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new ClientAppManagerProvider(builder.appComponent);

    // Nothing is created yet: the presenter and everything under it are built on the first get(),
    // which injectActivity performs.
    this.presenterProvider =
        DoubleCheck.provider(ClientPresenterFactory.create(
            modelContractProvider,
            viewContractProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(ClientActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first call sets off the whole chain: presenter, contract model, ClientModel and the
   * AppComponent lookups. Later calls on the same component reuse the cached presenter. Returns
   * the activity it was given.
   */
  private ClientActivity injectActivity(ClientActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Not cached, so each get() asks appComponent again. A null result throws NullPointerException
   * with the message below rather than passing null into the presenter.
   */
  private static class ClientErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ClientErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the Application that both ClientModel and the presenter receive.
   */
  private static class ClientApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ClientApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClientImageLoaderProvider
      implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ClientImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClientAppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    ClientAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClientRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ClientRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClientGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    ClientGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters reject null at once with NullPointerException. build throws IllegalStateException
   * naming the first unset input, checking module before AppComponent.
   */
  public static final class Builder {
    private ClientModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, builder().appComponent(c).build() with no module fails on the module check even
     * though AppComponent is set.
     */
    public ClientComponent build() {
      if (module == null) {
        throw new IllegalStateException(ClientModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClientComponent(this);
    }

    public Builder module(ClientModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
