/*
 * Assembles DailyListActivity's dependencies from a DailyListModule and an AppComponent. Injection
 * sets three members on the activity: presenter, layout manager and adapter. Builder requires both
 * inputs, and initialize links providers in dependency order. AppComponent services come through
 * adapters that null-check every reply without caching. The model, contract model, view, adapter,
 * presenter and layout manager are DoubleCheck-wrapped, so each is built at most once per
 * component. The adapter provider goes both into the presenter factory and into the activity, so
 * both draw from one cached DailyListAdapter.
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
import android.support.v7.widget.RecyclerView;

import com.taltezo.mvparms.towel.di.factory.DailyListAdapterFactory;
import com.taltezo.mvparms.towel.di.factory.DailyListContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.DailyListModule;
import com.taltezo.mvparms.towel.di.factory.DailyListViewFactory;
import com.taltezo.mvparms.towel.di.factory.DailyListLayoutManagerFactory;
import com.taltezo.mvparms.towel.mvp.contract.DailyListContract;
import com.taltezo.mvparms.towel.mvp.model.DailyListModel;
import com.taltezo.mvparms.towel.mvp.model.DailyListModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.DailyListPresenter;
import com.taltezo.mvparms.towel.mvp.presenter.DailyListPresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.activity.DailyListActivity;
import com.taltezo.mvparms.towel.mvp.ui.activity.DailyListActivityInjector;
import com.taltezo.mvparms.towel.mvp.ui.adapter.DailyListAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDailyListComponent implements DailyListComponent {
  private DailyListRepositoryManagerProvider repositoryManagerProvider;

  private DailyListGsonProvider gsonProvider;

  /**
   * Cached DailyListModel; it is created only when the contract model is first resolved.
   */
  private Provider<DailyListModel> dailyListModelProvider;

  private Provider<DailyListContract.Model> modelContractProvider;

  private Provider<DailyListContract.View> viewContractProvider;

  private DailyListErrorHandlerProvider errorHandlerProvider;

  private DailyListApplicationProvider applicationProvider;

  private DailyListImageLoaderProvider imageLoaderProvider;

  private DailyListAppManagerProvider appManagerProvider;

  /**
   * Single cached DailyListAdapter per component. The presenter factory and
   * injectDailyListActivity both read from this provider, so any adapter either obtains is the
   * same object.
   */
  private Provider<DailyListAdapter> dailyListAdapterProvider;

  /**
   * One presenter per component; inject calls on the same component all receive it.
   */
  private Provider<DailyListPresenter> presenterProvider;

  /**
   * Used only for activity injection, not by the presenter, which is why it can be assigned after
   * presenterProvider.
   */
  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Reached only via build(), which has confirmed module and appComponent are non-null.
   */
  private DaggerDailyListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A factory keeps the provider values it was handed, so each field must be set before any
   * factory that takes it. The adapter therefore precedes the presenter, while the layout manager,
   * needed by no factory, can come last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new DailyListRepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new DailyListGsonProvider(builder.appComponent);

    this.applicationProvider =
        new DailyListApplicationProvider(builder.appComponent);

    // Consumes the three AppComponent adapters assigned above; applicationProvider also reaches
    // the presenter.
    this.dailyListModelProvider =
        DoubleCheck.provider(DailyListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // Derives the contract model from builder.module and the cached model; DoubleCheck runs that
    // derivation once.
    this.modelContractProvider =
        DoubleCheck.provider(DailyListContractModelFactory.create(builder.module, dailyListModelProvider));

    this.viewContractProvider =
        DoubleCheck.provider(DailyListViewFactory.create(builder.module));

    this.errorHandlerProvider =
        new DailyListErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new DailyListImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new DailyListAppManagerProvider(builder.appComponent);

    // Must be assigned before presenterProvider, which is the seventh argument below. Moving this
    // below the presenter would hand the factory a null provider.
    this.dailyListAdapterProvider =
        DoubleCheck.provider(DailyListAdapterFactory.create(builder.module));

    // Takes seven providers, the DailyList-specific adapter being the one extra; nothing is
    // instantiated until the first get() during injection.
    this.presenterProvider =
        DoubleCheck.provider(DailyListPresenterFactory.create(
            modelContractProvider,
            viewContractProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider,
            dailyListAdapterProvider));

    this.layoutManagerProvider =
        DoubleCheck.provider(DailyListLayoutManagerFactory.create(builder.module));
  }

  @Override
  public void inject(DailyListActivity activity) {
    injectDailyListActivity(activity);
  }

  /**
   * The presenter is resolved first, which may already build the cached adapter. The later
   * injectAdapter call then receives that same instance instead of a second one. The activity
   * passed in is returned.
   */
  private DailyListActivity injectDailyListActivity(DailyListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    DailyListActivityInjector.injectLayoutManager(instance, layoutManagerProvider.get());

    DailyListActivityInjector.injectAdapter(instance, dailyListAdapterProvider.get());

    return instance;
  }

  /**
   * Each get() re-asks appComponent.rxErrorHandler(), and a null result raises
   * NullPointerException with the message below.
   */
  private static class DailyListErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    DailyListErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern for the Application, consumed by both the model and the presenter
   * factories.
   */
  private static class DailyListApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    DailyListApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyListImageLoaderProvider
      implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    DailyListImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyListAppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    DailyListAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyListRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    DailyListRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyListGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    DailyListGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters throw NullPointerException on null. build reports an input never set as
   * IllegalStateException, checking module before AppComponent.
   */
  public static final class Builder {
    private DailyListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, builder().module(m).build() with no AppComponent passes the module check and
     * throws on the second check.
     */
    public DailyListComponent build() {
      if (module == null) {
        throw new IllegalStateException(DailyListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDailyListComponent(this);
    }

    public Builder module(DailyListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
