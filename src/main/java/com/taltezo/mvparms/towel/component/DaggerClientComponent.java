package com.taltezo.mvparms.towel.component;

import android.app.Application;

import com.taltezo.mvparms.towel.di.factory.ClientContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.ClientModule;
import com.taltezo.mvparms.towel.di.factory.ClientViewFactory;
import com.taltezo.mvparms.towel.mvp.contract.ClientContract;
import com.taltezo.mvparms.towel.mvp.model.ClientModel;
import com.taltezo.mvparms.towel.mvp.model.ClientModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.ClientPresenter;
import com.taltezo.mvparms.towel.mvp.ui.activity.ClientActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the ClientActivity object graph from a ClientModule and the app component. Instances come
 * only from Builder.build(), which rejects a missing input before anything is created.
 */
public final class DaggerClientComponent implements ClientComponent {
  private ClientCacheProvider cacheProvider;

  private ClientGsonProvider gsonProvider;

  private javax.a.a_2<ClientModel> clientModelProvider;

  private javax.a.a_2<ClientContract.ClientContractModel> modelContractProvider;

  private javax.a.a_2<ClientContract.ClientView> viewContractProvider;

  private ClientErrorHandlerProvider errorHandlerProvider;

  private ClientApplicationProvider applicationProvider;

  private ClientImageLoaderProvider imageLoaderProvider;

  private ClientCoreProvider coreProvider;

  private javax.a.a_2<ClientPresenter> presenterProvider;

  /**
   * Private so the builder's null checks always run before initialize reads builder.module and
   * builder.appComponent.
   */
  private DaggerClientComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters here. Each field is passed by its current value into later factory calls, so
    // moving an assignment below its first use would hand that factory a null provider.
    this.cacheProvider =
        new ClientCacheProvider(builder.appComponent);

    this.gsonProvider =
        new ClientGsonProvider(builder.appComponent);

    // Must exist before the model provider because ClientModel_Factory takes it. The same instance
    // is passed to the presenter factory as well.
    this.applicationProvider =
        new ClientApplicationProvider(builder.appComponent);

    this.clientModelProvider =
        a.a.a_2.a(ClientModel_Factory.create(cacheProvider, gsonProvider, applicationProvider));

    this.modelContractProvider =
        a.a.a_2.a(ClientContractModelFactory.create(builder.module, clientModelProvider));

    this.viewContractProvider =
        a.a.a_2.a(ClientViewFactory.create(builder.module));

    // These three are read only by the presenter factory, so they only need to precede
    // presenterProvider.
    this.errorHandlerProvider =
        new ClientErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ClientImageLoaderProvider(builder.appComponent);

    this.coreProvider =
        new ClientCoreProvider(builder.appComponent);

    // Assigned last because it takes the model contract, the view contract and four app-level
    // providers created above.
    this.presenterProvider =
        a.a.a_2.a(com.taltezo.mvparms.towel.mvp.presenter.ClientPresenterFactory.create(
            modelContractProvider,
            viewContractProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            coreProvider));
  }

  @Override
  public void inject(ClientActivity activity) {
    injectActivity(activity);
  }

  /**
   * Asks presenterProvider for a presenter on every call; inject discards the returned instance.
   */
  private ClientActivity injectActivity(ClientActivity instance) {
    com.jess.arms.a.c.a(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Keeps only the app component reference. Each get() calls back into it, so nothing is read at
   * construction time; the sibling providers below follow the same pattern.
   */
  private static class ClientErrorHandlerProvider implements javax.a.a_2<RxErrorHandler> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ClientErrorHandlerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return a.a.e.a(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClientApplicationProvider implements javax.a.a_2<Application> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ClientApplicationProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return a.a.e.a(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClientImageLoaderProvider
      implements javax.a.a_2<com.jess.arms.http.imageloader.c> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ClientImageLoaderProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.c get() {
      return a.a.e.a(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClientCoreProvider implements javax.a.a_2<com.jess.arms.c.d> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ClientCoreProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.d get() {
      return a.a.e.a(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClientCacheProvider implements javax.a.a_2<com.jess.arms.c.i> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ClientCacheProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.i get() {
      return a.a.e.a(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClientGsonProvider implements javax.a.a_2<com.google.gson.e> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ClientGsonProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e get() {
      return a.a.e.a(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ClientModule module;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming the missing type if either module or appComponent
     * was never set.
     */
    public ClientComponent build() {
      if (module == null) {
        throw new IllegalStateException(ClientModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerClientComponent(this);
    }

    /**
     * The setters may be called in any order or more than once; the last value wins.
     */
    public Builder module(ClientModule module) {
      this.module = a.a.e.a(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = a.a.e.a(appComponent);
      return this;
    }
  }
}
