package com.taltezo.mvparms.towel.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.taltezo.mvparms.towel.di.factory.DailyListAdapterFactory;
import com.taltezo.mvparms.towel.di.factory.DailyListContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.DailyListModule;
import com.taltezo.mvparms.towel.di.factory.DailyListViewFactory;
import com.taltezo.mvparms.towel.di.factory.LayoutManagerFactory;
import com.taltezo.mvparms.towel.mvp.contract.DailyListContract;
import com.taltezo.mvparms.towel.mvp.model.DailyListModel;
import com.taltezo.mvparms.towel.mvp.model.DailyListModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.DailyListPresenter;
import com.taltezo.mvparms.towel.mvp.presenter.DailyListPresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.activity.DailyListActivity;
import com.taltezo.mvparms.towel.mvp.ui.activity.DailyListActivityInjector;
import com.taltezo.mvparms.towel.mvp.ui.adapter.DailyListAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the DailyListActivity object graph from a DailyListModule and the app component. Beyond
 * the presenter, it also supplies a layout manager and an adapter. Instances come only from
 * Builder.build().
 */
public final class DaggerDailyListComponent implements DailyListComponent {
  private DailyListCacheProvider cacheProvider;

  private DailyListGsonProvider gsonProvider;

  private javax.a.a_2<DailyListModel> dailyListModelProvider;

  private javax.a.a_2<DailyListContract.DailyListModel2> modelContractProvider;

  private javax.a.a_2<DailyListContract.DailyListView> viewContractProvider;

  private DailyListErrorHandlerProvider errorHandlerProvider;

  private DailyListApplicationProvider applicationProvider;

  private DailyListImageLoaderProvider imageLoaderProvider;

  private DailyListCoreProvider coreProvider;

  private javax.a.a_2<DailyListAdapter> dailyListAdapterProvider;

  private javax.a.a_2<DailyListPresenter> presenterProvider;

  private javax.a.a_2<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Private, so initialize only ever runs on a builder whose module and appComponent were both
   * checked non-null.
   */
  private DaggerDailyListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Creation order tracks dependencies. Providers are passed by value into later factory calls,
    // so moving one below its first use would give that factory null.
    this.cacheProvider =
        new DailyListCacheProvider(builder.appComponent);

    this.gsonProvider =
        new DailyListGsonProvider(builder.appComponent);

    // Must precede the model provider, which takes it. The same instance also goes to the
    // presenter factory.
    this.applicationProvider =
        new DailyListApplicationProvider(builder.appComponent);

    this.dailyListModelProvider =
        a.a.a_2.a(DailyListModel_Factory.create(cacheProvider, gsonProvider, applicationProvider));

    this.modelContractProvider =
        a.a.a_2.a(DailyListContractModelFactory.create(builder.module, dailyListModelProvider));

    this.viewContractProvider =
        a.a.a_2.a(DailyListViewFactory.create(builder.module));

    this.errorHandlerProvider =
        new DailyListErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new DailyListImageLoaderProvider(builder.appComponent);

    this.coreProvider =
        new DailyListCoreProvider(builder.appComponent);

    // Must be assigned before presenterProvider, which takes it. The activity injection below
    // reads the same provider.
    this.dailyListAdapterProvider =
        a.a.a_2.a(DailyListAdapterFactory.create(builder.module));

    // Takes seven providers, including the adapter, so it is assigned only after all of them
    // exist.
    this.presenterProvider =
        a.a.a_2.a(DailyListPresenterFactory.create(
            modelContractProvider,
            viewContractProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            coreProvider,
            dailyListAdapterProvider));

    // Nothing in the graph depends on this provider, and only the injection step reads it, so it
    // can safely come after the presenter.
    this.layoutManagerProvider =
        a.a.a_2.a(LayoutManagerFactory.create(builder.module));
  }

  @Override
  public void inject(DailyListActivity activity) {
    injectDailyListActivity(activity);
  }

  /**
   * Supplies a presenter, a layout manager and an adapter to the activity. The adapter comes from
   * the same provider the presenter factory received.
   */
  private DailyListActivity injectDailyListActivity(DailyListActivity instance) {
    com.jess.arms.a.c.a(instance, presenterProvider.get());

    DailyListActivityInjector.injectLayoutManager(instance, layoutManagerProvider.get());

    DailyListActivityInjector.injectAdapter(instance, dailyListAdapterProvider.get());

    return instance;
  }

  /**
   * Only the app component is stored here. The lookup happens in get() on each call, and the other
   * nested providers do the same.
   */
  private static class DailyListErrorHandlerProvider implements javax.a.a_2<RxErrorHandler> {
    private final com.jess.arms.b.a.a_2 appComponent;

    DailyListErrorHandlerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return a.a.e.a(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyListApplicationProvider implements javax.a.a_2<Application> {
    private final com.jess.arms.b.a.a_2 appComponent;

    DailyListApplicationProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return a.a.e.a(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyListImageLoaderProvider
      implements javax.a.a_2<com.jess.arms.http.imageloader.c> {
    private final com.jess.arms.b.a.a_2 appComponent;

    DailyListImageLoaderProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.c get() {
      return a.a.e.a(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyListCoreProvider implements javax.a.a_2<com.jess.arms.c.d> {
    private final com.jess.arms.b.a.a_2 appComponent;

    DailyListCoreProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.d get() {
      return a.a.e.a(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyListCacheProvider implements javax.a.a_2<com.jess.arms.c.i> {
    private final com.jess.arms.b.a.a_2 appComponent;

    DailyListCacheProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.i get() {
      return a.a.e.a(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyListGsonProvider implements javax.a.a_2<com.google.gson.e> {
    private final com.jess.arms.b.a.a_2 appComponent;

    DailyListGsonProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e get() {
      return a.a.e.a(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private DailyListModule module;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException with the missing type's canonical name when module or
     * appComponent was never supplied.
     */
    public DailyListComponent build() {
      if (module == null) {
        throw new IllegalStateException(DailyListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerDailyListComponent(this);
    }

    /**
     * Setters may be called in any order and repeated; the last value is what build() uses.
     */
    public Builder module(DailyListModule module) {
      this.module = a.a.e.a(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = a.a.e.a(appComponent);
      return this;
    }
  }
}
