package com.taltezo.mvparms.towel.component;

import android.app.Application;

import com.taltezo.mvparms.towel.di.factory.DailyEntryContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.DailyEntryModule;
import com.taltezo.mvparms.towel.di.factory.DailyEntryViewFactory;
import com.taltezo.mvparms.towel.mvp.contract.DailyEntryContract;
import com.taltezo.mvparms.towel.mvp.model.DailyEntryModel;
import com.taltezo.mvparms.towel.mvp.model.DailyEntryModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.DailyEntryPresenter;
import com.taltezo.mvparms.towel.mvp.presenter.DailyEntryPresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.activity.DailyEntryActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the DailyEntryActivity object graph from a DailyEntryModule and the app component.
 * Construction goes only through Builder.build(), which verifies both inputs first.
 */
public final class DaggerDailyEntryComponent implements DailyEntryComponent {
  private DailyEntryCacheProvider cacheProvider;

  private DailyEntryGsonProvider gsonProvider;

  private javax.a.a_2<DailyEntryModel> dailyEntryModelProvider;

  private javax.a.a_2<DailyEntryContract.DailyEntryModel2> modelContractProvider;

  private javax.a.a_2<DailyEntryContract.DailyEntryContractView> viewContractProvider;

  private DailyEntryErrorHandlerProvider errorHandlerProvider;

  private DailyEntryApplicationProvider applicationProvider;

  private DailyEntryImageLoaderProvider imageLoaderProvider;

  private DailyEntryCoreProvider coreProvider;

  private javax.a.a_2<DailyEntryPresenter> presenterProvider;

  /**
   * Private, keeping the builder's checks ahead of initialize, which reads the builder fields
   * directly.
   */
  private DaggerDailyEntryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assignments are ordered so that every provider exists before a later factory call receives
    // it. Since the current field value is passed, reordering would give a factory null instead of
    // a provider.
    this.cacheProvider =
        new DailyEntryCacheProvider(builder.appComponent);

    this.gsonProvider =
        new DailyEntryGsonProvider(builder.appComponent);

    // Needed before the model provider, because DailyEntryModel_Factory takes it. It is passed
    // again to the presenter factory.
    this.applicationProvider =
        new DailyEntryApplicationProvider(builder.appComponent);

    this.dailyEntryModelProvider =
        a.a.a_2.a(
            DailyEntryModel_Factory.create(
                cacheProvider, gsonProvider, applicationProvider));

    // Depends on builder.module and dailyEntryModelProvider, hence its place after the model.
    this.modelContractProvider =
        a.a.a_2.a(DailyEntryContractModelFactory.create(builder.module, dailyEntryModelProvider));

    this.viewContractProvider =
        a.a.a_2.a(DailyEntryViewFactory.create(builder.module));

    // Consumed only by the presenter factory, so these three may appear in any order before it.
    this.errorHandlerProvider =
        new DailyEntryErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new DailyEntryImageLoaderProvider(builder.appComponent);

    this.coreProvider =
        new DailyEntryCoreProvider(builder.appComponent);

    // Built last, taking the model and view contracts and the four app-component providers
    // assigned above.
    this.presenterProvider =
        a.a.a_2.a(DailyEntryPresenterFactory.create(
            modelContractProvider,
            viewContractProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            coreProvider));
  }

  @Override
  public void inject(DailyEntryActivity activity) {
    injectDailyEntryActivity(activity);
  }

  /**
   * Obtains a presenter from presenterProvider on every call; inject ignores the returned
   * instance.
   */
  private DailyEntryActivity injectDailyEntryActivity(DailyEntryActivity instance) {
    com.jess.arms.a.c.a(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Holds the app component and queries it inside get(), not at construction; the remaining nested
   * providers follow this pattern.
   */
  private static class DailyEntryErrorHandlerProvider implements javax.a.a_2<RxErrorHandler> {
    private final com.jess.arms.b.a.a_2 appComponent;

    DailyEntryErrorHandlerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return a.a.e.a(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyEntryApplicationProvider implements javax.a.a_2<Application> {
    private final com.jess.arms.b.a.a_2 appComponent;

    DailyEntryApplicationProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return a.a.e.a(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyEntryImageLoaderProvider
      implements javax.a.a_2<com.jess.arms.http.imageloader.c> {
    private final com.jess.arms.b.a.a_2 appComponent;

    DailyEntryImageLoaderProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.c get() {
      return a.a.e.a(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyEntryCoreProvider implements javax.a.a_2<com.jess.arms.c.d> {
    private final com.jess.arms.b.a.a_2 appComponent;

    DailyEntryCoreProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.d get() {
      return a.a.e.a(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyEntryCacheProvider implements javax.a.a_2<com.jess.arms.c.i> {
    private final com.jess.arms.b.a.a_2 appComponent;

    DailyEntryCacheProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.i get() {
      return a.a.e.a(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyEntryGsonProvider implements javax.a.a_2<com.google.gson.e> {
    private final com.jess.arms.b.a.a_2 appComponent;

    DailyEntryGsonProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e get() {
      return a.a.e.a(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private DailyEntryModule module;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {}

    /**
     * An unset module or appComponent makes this throw IllegalStateException naming that type, and
     * no component is created.
     */
    public DailyEntryComponent build() {
      if (module == null) {
        throw new IllegalStateException(DailyEntryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerDailyEntryComponent(this);
    }

    /**
     * Either setter may come first or be repeated; only the most recent value is kept.
     */
    public Builder module(DailyEntryModule module) {
      this.module = a.a.e.a(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = a.a.e.a(appComponent);
      return this;
    }
  }
}
