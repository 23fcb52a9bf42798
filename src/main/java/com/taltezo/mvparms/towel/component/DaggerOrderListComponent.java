/*
 * Builds the order-list screen's dependencies and injects them into an OrderListActivity. The
 * Builder requires an OrderListModule and an AppComponent. initialize links providers so that
 * app-level objects reach the model, the model reaches the contract model, and the presenter
 * receives model, view, adapter and app-level objects. Module- and model-backed providers are
 * cached by DoubleCheck, while AppComponent wrappers ask the AppComponent on each get().
 */
package com.taltezo.mvparms.towel.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.taltezo.mvparms.towel.di.factory.OrderListAdapterFactory;
import com.taltezo.mvparms.towel.di.factory.OrderListContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.OrderListLayoutManagerFactory;
import com.taltezo.mvparms.towel.di.factory.OrderListModule;
import com.taltezo.mvparms.towel.di.factory.OrderListViewFactory;
import com.taltezo.mvparms.towel.mvp.contract.OrderListContract;
import com.taltezo.mvparms.towel.mvp.model.OrderListModel;
import com.taltezo.mvparms.towel.mvp.model.OrderListModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.OrderListPresenter;
import com.taltezo.mvparms.towel.mvp.ui.activity.OrderListActivity;
import com.taltezo.mvparms.towel.mvp.ui.activity.OrderListActivityInjector;
import com.taltezo.mvparms.towel.mvp.ui.adapter.OrderListAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Reached only through Builder.build, which guarantees that the module and AppComponent are set
 * before initialize dereferences them.
 */
public final class DaggerOrderListComponent implements OrderListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached, so however many times contractModel is resolved, OrderListModel_Factory builds a
   * single model.
   */
  private Provider<OrderListModel> orderListModel;

  private Provider<OrderListContract.Model> contractModel;

  private Provider<OrderListContract.View> contractView;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * This single cached adapter is shared by the presenter, through its factory, and by the
   * activity's injected field.
   */
  private Provider<OrderListAdapter> orderListAdapterProvider;

  private Provider<OrderListPresenter> orderListPresenter;

  /**
   * Typed as the general RecyclerView.LayoutManager, so the module may return any layout manager
   * subtype.
   */
  private Provider<RecyclerView.LayoutManager> recyclerLayoutManagerProvider;

  private DaggerOrderListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every factory keeps references to the providers it receives, so fields have to be assigned
   * before they are passed along. Putting contractModel above orderListModel, for instance, would
   * store null in its factory. Objects are created later, on the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.orderListModel = DoubleCheck.provider(OrderListModel_Factory.create(
            repositoryManagerProvider,
            gsonProvider,
            applicationProvider));
    this.contractModel = DoubleCheck.provider(OrderListContractModelFactory.create(builder.module, orderListModel));
    this.contractView = DoubleCheck.provider(OrderListViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.orderListAdapterProvider =
        DoubleCheck.provider(OrderListAdapterFactory.create(builder.module));
    // The providers are matched to the parameters of OrderListPresenterFactory.create by position.
    this.orderListPresenter = DoubleCheck.provider(com.taltezo.mvparms.towel.mvp.presenter.OrderListPresenterFactory.create(
        contractModel,
        contractView,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        orderListAdapterProvider));
    // This layout manager is injected only into the activity; the presenter never receives it.
    this.recyclerLayoutManagerProvider =
        DoubleCheck.provider(OrderListLayoutManagerFactory.create(builder.module));
  }

  @Override
  public void inject(OrderListActivity activity) {
    injectOrderListActivity(activity);
  }

  private OrderListActivity injectOrderListActivity(OrderListActivity instance) {
    // Fetching the presenter builds its whole chain. The adapter injected next is the cached
    // instance that the presenter factory was also given.
    BaseActivity_MembersInjector.injectMPresenter(instance, orderListPresenter.get());
    OrderListActivityInjector.injectLayoutManager(instance, recyclerLayoutManagerProvider.get());
    OrderListActivityInjector.injectAdapter(instance, orderListAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderListModule module;

    private AppComponent appComponent;

    private Builder() {}

    public OrderListComponent build() {
      // Build checks both inputs and throws IllegalStateException naming the first one found
      // missing, so an incomplete builder never yields a component.
      if (module == null) {
        throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderListComponent(this);
    }

    public Builder orderListModule(OrderListModule module) {
      // Null is refused here with NullPointerException; a repeated call keeps only the latest
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * No caching in these wrappers: each get() asks the AppComponent again.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Any null returned by the AppComponent throws NullPointerException with the message below
      // instead of being injected.
      return Preconditions.checkNotNull(appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
