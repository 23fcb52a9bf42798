/*
 * Assembles the object graph for the order-detail screen from an OrderDetailModule and an
 * AppComponent, then fills an OrderDetailActivity through inject. initialize runs once, from the
 * constructor, and links lazy providers in dependency order: app-level objects feed the model, the
 * model feeds the contract model, and both together with the adapter feed the presenter. Objects
 * from the module and the model are held in DoubleCheck, so each is created once per component.
 * AppComponent-backed objects are requested again on every get().
 */
package com.taltezo.mvparms.towel.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.taltezo.mvparms.towel.di.factory.OrderDetailContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.OrderDetailLayoutManagerFactory;
import com.taltezo.mvparms.towel.di.factory.OrderDetailModule;
import com.taltezo.mvparms.towel.di.factory.OrderDetailViewFactory;
import com.taltezo.mvparms.towel.di.factory.ProductListAdapterFactory;
import com.taltezo.mvparms.towel.mvp.contract.OrderDetailContract;
import com.taltezo.mvparms.towel.mvp.model.OrderDetailModel;
import com.taltezo.mvparms.towel.mvp.model.OrderDetailModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.OrderDetailPresenter;
import com.taltezo.mvparms.towel.mvp.ui.activity.OrderDetailActivity;
import com.taltezo.mvparms.towel.mvp.ui.activity.OrderDetailActivityInjector;
import com.taltezo.mvparms.towel.mvp.ui.adapter.ProductListAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only Builder.build calls the private constructor, so initialize can assume that both
 * builder.module and builder.appComponent are non-null.
 */
public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Built lazily and then cached; contractModel wraps whatever this provider returns.
   */
  private Provider<OrderDetailModel> orderDetailModel;

  private Provider<OrderDetailContract.Model> contractModel;

  private Provider<OrderDetailContract.View> contractView;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * This field holds a ProductListAdapter provider that is cached once per component. The
   * presenter and the activity both read it, so they share one adapter object.
   */
  private Provider<ProductListAdapter> orderDetailAdapterProvider;

  /**
   * Requesting this for the first time pulls in contract model, view, adapter and the app-level
   * objects, and builds the presenter.
   */
  private Provider<OrderDetailPresenter> orderDetailPresenter;

  private Provider<LinearLayoutManager> recyclerLayoutManagerProvider;

  private DaggerOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory stores the provider references it is given at creation, so a field must be
   * assigned before any line that passes it on. If orderDetailModel were assigned after
   * contractModel, the contract model factory would hold null. No object is instantiated during
   * this method.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.orderDetailModel = DoubleCheck.provider(OrderDetailModel_Factory.create(
            repositoryManagerProvider,
            gsonProvider,
            applicationProvider));
    // The module turns the concrete model into the contract's Model type; DoubleCheck keeps that
    // result for later calls.
    this.contractModel = DoubleCheck.provider(OrderDetailContractModelFactory.create(builder.module, orderDetailModel));
    this.contractView = DoubleCheck.provider(OrderDetailViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.orderDetailAdapterProvider =
        DoubleCheck.provider(ProductListAdapterFactory.create(builder.module));
    // Provider order must match the parameters of OrderDetailPresenterFactory.create.
    this.orderDetailPresenter = DoubleCheck.provider(com.taltezo.mvparms.towel.mvp.presenter.OrderDetailPresenterFactory.create(
        contractModel,
        contractView,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        orderDetailAdapterProvider));
    // The layout manager is not passed to the presenter and reaches only the activity.
    this.recyclerLayoutManagerProvider =
        DoubleCheck.provider(OrderDetailLayoutManagerFactory.create(builder.module));
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    // The presenter comes first. Because orderDetailAdapterProvider is cached, the adapter
    // injected below is the same one the presenter holds.
    BaseActivity_MembersInjector.injectMPresenter(instance, orderDetailPresenter.get());
    OrderDetailActivityInjector.injectLayoutManager(instance, recyclerLayoutManagerProvider.get());
    OrderDetailActivityInjector.injectAdapter(instance, orderDetailAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    public OrderDetailComponent build() {
      // Validation happens only here; if either input was never set, this throws
      // IllegalStateException with the missing type's canonical name.
      if (module == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    public Builder orderDetailModule(OrderDetailModule module) {
      // Rejects null at once with NullPointerException; a second call overwrites the stored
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
   * Each of these wrappers forwards to one AppComponent accessor on every get() and keeps no
   * instance of its own.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null result from the AppComponent is turned into a NullPointerException carrying the
      // message below.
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
