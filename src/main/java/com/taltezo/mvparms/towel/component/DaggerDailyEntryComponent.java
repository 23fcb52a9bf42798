/*
 * Produces the dependencies of DailyEntryActivity from a DailyEntryModule and an AppComponent, and
 * injects the activity's presenter. Builder enforces that both inputs are given before the
 * component exists, and initialize then links providers so that each factory receives only fields
 * already assigned. Six Provider adapters forward to the AppComponent and null-check every reply
 * without caching. The model, contract model, view and presenter are held by DoubleCheck and built
 * at most once per component. The DailyEntryModel takes the repository manager, Gson and
 * Application; the module derives the contract model from it; and DailyEntryPresenter joins that
 * with the view and the other services.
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

public final class DaggerDailyEntryComponent implements DailyEntryComponent {
  private DailyEntryRepositoryManagerProvider repositoryManagerProvider;

  private DailyEntryGsonProvider gsonProvider;

  /**
   * DoubleCheck-cached DailyEntryModel shared by every consumer of this component.
   */
  private Provider<DailyEntryModel> dailyEntryModelProvider;

  /**
   * Contract-typed model passed to the presenter; cached, so it is derived from the model once.
   */
  private Provider<DailyEntryContract.Model> modelContractProvider;

  private Provider<DailyEntryContract.View> viewContractProvider;

  private DailyEntryErrorHandlerProvider errorHandlerProvider;

  private DailyEntryApplicationProvider applicationProvider;

  private DailyEntryImageLoaderProvider imageLoaderProvider;

  private DailyEntryAppManagerProvider appManagerProvider;

  /**
   * One presenter per component instance, created lazily on the first inject.
   */
  private Provider<DailyEntryPresenter> presenterProvider;

  /**
   * Private so the only route in is build(), which guarantees initialize sees a non-null module
   * and appComponent.
   */
  private DaggerDailyEntryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: the adapters, then the model, contract model, view and
   * presenter. A factory given a field before that field is set would keep null and fail only when
   * first asked for a value.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new DailyEntryRepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new DailyEntryGsonProvider(builder.appComponent);

    this.applicationProvider =
        new DailyEntryApplicationProvider(builder.appComponent);

    // All three inputs are assigned just above; applicationProvider goes to the presenter factory
    // as well.
    this.dailyEntryModelProvider =
        DoubleCheck.provider(
            DailyEntryModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Derives the contract model from builder.module and the cached model; DoubleCheck ensures the
    // module's method runs at most once.
    this.modelContractProvider =
        DoubleCheck.provider(DailyEntryContractModelFactory.create(builder.module, dailyEntryModelProvider));

    this.viewContractProvider =
        DoubleCheck.provider(DailyEntryViewFactory.create(builder.module));

    // These three adapters are consumed only by the presenter factory, so they just need to be set
    // before it.
    this.errorHandlerProvider =
        new DailyEntryErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new DailyEntryImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new DailyEntryAppManagerProvider(builder.appComponent);

    // Needs all six providers already assigned; nothing is built until injectDailyEntryActivity
    // calls get().
    this.presenterProvider =
        DoubleCheck.provider(DailyEntryPresenterFactory.create(
            modelContractProvider,
            viewContractProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(DailyEntryActivity activity) {
    injectDailyEntryActivity(activity);
  }

  /**
   * The first get() creates the presenter and the chain beneath it, and later calls reuse the
   * cached instance. The activity passed in is returned unchanged apart from its presenter.
   */
  private DailyEntryActivity injectDailyEntryActivity(DailyEntryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Forwards each get() to appComponent.rxErrorHandler() and throws NullPointerException with the
   * message below if it returns null.
   */
  private static class DailyEntryErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    DailyEntryErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the Application, used by both the model and the presenter.
   */
  private static class DailyEntryApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    DailyEntryApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyEntryImageLoaderProvider
      implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    DailyEntryImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyEntryAppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    DailyEntryAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyEntryRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    DailyEntryRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyEntryGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    DailyEntryGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters reject null with NullPointerException. The module setter here is named
   * dailyEntryModule, so callers must use that name.
   */
  public static final class Builder {
    private DailyEntryModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for the first missing input, checking module before
     * AppComponent. For example, setting only appComponent fails on the module check.
     */
    public DailyEntryComponent build() {
      if (module == null) {
        throw new IllegalStateException(DailyEntryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDailyEntryComponent(this);
    }

    public Builder dailyEntryModule(DailyEntryModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
