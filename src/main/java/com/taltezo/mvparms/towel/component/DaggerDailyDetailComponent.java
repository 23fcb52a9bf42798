/*
 * Assembles the dependencies of DailyDetailActivity from a DailyDetailModule and an AppComponent,
 * and inject hands the activity its presenter. The Builder requires both inputs, and the private
 * constructor runs initialize once to link the providers in dependency order. Services held by the
 * AppComponent are reached through non-caching Provider adapters that check each result for null.
 * The model, contract model, view and presenter are wrapped in DoubleCheck and built lazily, at
 * most once per component. The repository manager, Gson and Application feed DailyDetailModel; the
 * module turns that into the contract model; and the presenter combines it with the view and the
 * remaining services.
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

public final class DaggerDailyDetailComponent implements DailyDetailComponent {
  private DailyDetailRepositoryManagerProvider repositoryManagerProvider;

  private DailyDetailGsonProvider gsonProvider;

  /**
   * Single cached DailyDetailModel; it is built only when the contract model first needs it.
   */
  private Provider<DailyDetailModel> dailyDetailModelProvider;

  private Provider<DailyDetailContract.Model> modelContractProvider;

  /**
   * Built from builder.module alone and cached, so the presenter sees one view object per
   * component.
   */
  private Provider<DailyDetailContract.View> viewContractProvider;

  private DailyDetailErrorHandlerProvider errorHandlerProvider;

  private DailyDetailApplicationProvider applicationProvider;

  private DailyDetailImageLoaderProvider imageLoaderProvider;

  private DailyDetailAppManagerProvider appManagerProvider;

  /**
   * Holds the one presenter this component hands out; repeated inject calls on the same component
   * set the same instance.
   */
  private Provider<DailyDetailPresenter> presenterProvider;

  /**
   * Only Builder.build calls this, after confirming module and appComponent are non-null, so
   * initialize can read them directly.
   */
  private DaggerDailyDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before it is passed to a factory, because the factory keeps the
   * value the field had at that moment. Reordering the model, contract model or presenter ahead of
   * their inputs would pass nulls that surface only on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new DailyDetailRepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new DailyDetailGsonProvider(builder.appComponent);

    this.applicationProvider =
        new DailyDetailApplicationProvider(builder.appComponent);

    // Depends on the three AppComponent adapters just above; applicationProvider is reused by the
    // presenter factory too.
    this.dailyDetailModelProvider =
        DoubleCheck
            .provider(
                DailyDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // DoubleCheck over a factory that reads the cached model, so the module's conversion runs once
    // even if several consumers ask.
    this.modelContractProvider =
        DoubleCheck.provider(DailyDetailContractModelFactory.create(builder.module, dailyDetailModelProvider));

    this.viewContractProvider =
        DoubleCheck.provider(DailyDetailViewFactory.create(builder.module));

    // The error handler, image loader and app manager providers feed only the presenter factory; their
    // order among themselves does not matter.
    this.errorHandlerProvider =
        new DailyDetailErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new DailyDetailImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new DailyDetailAppManagerProvider(builder.appComponent);

    // Last in line because it takes six providers assigned earlier; no object is created until
    // injectDailyDetailActivity calls get().
    this.presenterProvider =
        DoubleCheck.provider(DailyDetailPresenterFactory.create(
            modelContractProvider,
            viewContractProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(DailyDetailActivity activity) {
    injectDailyDetailActivity(activity);
  }

  /**
   * presenterProvider.get() builds the presenter on the first call, pulling the model chain and
   * the AppComponent services with it. Returns the same instance it was passed.
   */
  private DailyDetailActivity injectDailyDetailActivity(DailyDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each get() forwards to appComponent.rxErrorHandler() without caching. A null reply becomes a
   * NullPointerException carrying the message below.
   */
  private static class DailyDetailErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    DailyDetailErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same forwarding pattern for the Application, which both the model and presenter factories
   * consume.
   */
  private static class DailyDetailApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    DailyDetailApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyDetailImageLoaderProvider
      implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    DailyDetailImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyDetailAppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    DailyDetailAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyDetailRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    DailyDetailRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyDetailGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    DailyDetailGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The setters fail fast on null with NullPointerException. An unset field is reported only at
   * build time as IllegalStateException, with module checked first.
   */
  public static final class Builder {
    private DailyDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, calling only module(m) then build() passes the first check and throws on the
     * AppComponent check.
     */
    public DailyDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(DailyDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDailyDetailComponent(this);
    }

    public Builder module(DailyDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
