package com.taltezo.mvparms.towel.component;

import android.app.Application;

import com.taltezo.mvparms.towel.di.factory.DailyDetailContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.DailyDetailModule;
import com.taltezo.mvparms.towel.di.factory.DailyDetailViewFactory;
import com.taltezo.mvparms.towel.mvp.contract.DailyDetailContract;
import com.taltezo.mvparms.towel.mvp.model.DailyDetailModel;
import com.taltezo.mvparms.towel.mvp.model.DailyDetailModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.DailyDetailPresenter;
import com.taltezo.mvparms.towel.mvp.presenter.DailyDetailPresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.activity.DailyDetailActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the DailyDetailActivity object graph from a DailyDetailModule and the app component. The
 * only way to get an instance is through Builder.build(), after both inputs have passed its null
 * checks.
 */
public final class DaggerDailyDetailComponent implements DailyDetailComponent {
  private DailyDetailCacheProvider cacheProvider;

  private DailyDetailGsonProvider gsonProvider;

  private javax.a.a_2<DailyDetailModel> dailyDetailModelProvider;

  private javax.a.a_2<DailyDetailContract.DailyDetailModel2> modelContractProvider;

  private javax.a.a_2<DailyDetailContract.DailyDetailView> viewContractProvider;

  private DailyDetailErrorHandlerProvider errorHandlerProvider;

  private DailyDetailApplicationProvider applicationProvider;

  private DailyDetailImageLoaderProvider imageLoaderProvider;

  private DailyDetailCoreProvider coreProvider;

  private javax.a.a_2<DailyDetailPresenter> presenterProvider;

  /**
   * Private, so initialize never sees a builder whose module or appComponent is still unset.
   */
  private DaggerDailyDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Field order follows dependencies. Every provider is handed by value to the factories after
    // it, so an assignment moved below its first use passes null into that factory.
    this.cacheProvider =
        new DailyDetailCacheProvider(builder.appComponent);

    this.gsonProvider =
        new DailyDetailGsonProvider(builder.appComponent);

    // Created before the model provider because DailyDetailModel_Factory needs it. This one
    // instance is reused for the presenter.
    this.applicationProvider =
        new DailyDetailApplicationProvider(builder.appComponent);

    this.dailyDetailModelProvider =
        a.a.a_2
            .a(
                DailyDetailModel_Factory.create(cacheProvider, gsonProvider, applicationProvider));

    // Takes both the module and the model provider, so it must follow dailyDetailModelProvider.
    this.modelContractProvider =
        a.a.a_2.a(DailyDetailContractModelFactory.create(builder.module, dailyDetailModelProvider));

    this.viewContractProvider =
        a.a.a_2.a(DailyDetailViewFactory.create(builder.module));

    // The error handler, image loader and core providers feed only the presenter factory; their
    // order among themselves does not matter.
    this.errorHandlerProvider =
        new DailyDetailErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new DailyDetailImageLoaderProvider(builder.appComponent);

    this.coreProvider =
        new DailyDetailCoreProvider(builder.appComponent);

    // Comes last since it depends on the contract providers and on four providers backed by the
    // app component.
    this.presenterProvider =
        a.a.a_2.a(DailyDetailPresenterFactory.create(
            modelContractProvider,
            viewContractProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            coreProvider));
  }

  @Override
  public void inject(DailyDetailActivity activity) {
    injectDailyDetailActivity(activity);
  }

  /**
   * A presenter is requested from presenterProvider on each injection. The returned activity is
   * not used by inject.
   */
  private DailyDetailActivity injectDailyDetailActivity(DailyDetailActivity instance) {
    com.jess.arms.a.c.a(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Stores the app component and defers the lookup to get(). Nothing is fetched when the provider
   * is built, and the other app-component providers here work the same way.
   */
  private static class DailyDetailErrorHandlerProvider implements javax.a.a_2<RxErrorHandler> {
    private final com.jess.arms.b.a.a_2 appComponent;

    DailyDetailErrorHandlerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return a.a.e.a(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyDetailApplicationProvider implements javax.a.a_2<Application> {
    private final com.jess.arms.b.a.a_2 appComponent;

    DailyDetailApplicationProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return a.a.e.a(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyDetailImageLoaderProvider
      implements javax.a.a_2<com.jess.arms.http.imageloader.c> {
    private final com.jess.arms.b.a.a_2 appComponent;

    DailyDetailImageLoaderProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.c get() {
      return a.a.e.a(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyDetailCoreProvider implements javax.a.a_2<com.jess.arms.c.d> {
    private final com.jess.arms.b.a.a_2 appComponent;

    DailyDetailCoreProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.d get() {
      return a.a.e.a(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyDetailCacheProvider implements javax.a.a_2<com.jess.arms.c.i> {
    private final com.jess.arms.b.a.a_2 appComponent;

    DailyDetailCacheProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.i get() {
      return a.a.e.a(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyDetailGsonProvider implements javax.a.a_2<com.google.gson.e> {
    private final com.jess.arms.b.a.a_2 appComponent;

    DailyDetailGsonProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e get() {
      return a.a.e.a(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private DailyDetailModule module;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {}

    /**
     * Refuses to build when module or appComponent is unset, throwing IllegalStateException with
     * the missing type's canonical name.
     */
    public DailyDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(DailyDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerDailyDetailComponent(this);
    }

    /**
     * Setters can be chained in either order and called again; a later call replaces the earlier
     * value.
     */
    public Builder module(DailyDetailModule module) {
      this.module = a.a.e.a(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = a.a.e.a(appComponent);
      return this;
    }
  }
}
