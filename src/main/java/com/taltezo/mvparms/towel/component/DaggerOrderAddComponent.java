/*
 * Wires the order-add screen. The Builder collects an OrderAddModule and an AppComponent,
 * initialize turns them into a chain of providers, and inject hands the finished objects to an
 * OrderAddActivity. App-wide objects (repository manager, Gson, Application, error handler, image
 * loader, app manager) are fetched from the AppComponent on every request. The model, contract
 * model, view, both adapters, the presenter and the layout manager are wrapped in DoubleCheck, so
 * each is built at most once per component instance. All provider fields are filled only in
 * initialize, which the constructor runs before any inject call can happen.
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
import com.taltezo.mvparms.towel.di.factory.ClientListAdapterFactory;
import com.taltezo.mvparms.towel.di.factory.ClientListLayoutManagerFactory;
import com.taltezo.mvparms.towel.di.factory.OrderAddContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.OrderAddModule;
import com.taltezo.mvparms.towel.di.factory.OrderAddViewFactory;
import com.taltezo.mvparms.towel.di.factory.ProductAndFileAdapterFactory;
import com.taltezo.mvparms.towel.mvp.contract.OrderAddContract;
import com.taltezo.mvparms.towel.mvp.model.OrderAddModel;
import com.taltezo.mvparms.towel.mvp.model.OrderAddModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.OrderAddPresenter;
import com.taltezo.mvparms.towel.mvp.ui.activity.OrderAddActivity;
import com.taltezo.mvparms.towel.mvp.ui.activity.OrderAddActivityInjector;
import com.taltezo.mvparms.towel.mvp.ui.adapter.ClientListAdapter;
import com.taltezo.mvparms.towel.mvp.ui.adapter.ProductAndFileAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Instances can only come from Builder.build, which has already rejected a missing module or
 * AppComponent before initialize reads them.
 */
public final class DaggerOrderAddComponent implements OrderAddComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached by DoubleCheck, so OrderAddModel_Factory runs at most once here and every consumer of
   * contractModel ends up with the same model.
   */
  private Provider<OrderAddModel> orderAddModel;

  private Provider<OrderAddContract.Model> contractModel;

  private Provider<OrderAddContract.View> contractView;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * This one cached adapter is passed to the presenter factory and also injected into the
   * activity, so both see a single ClientListAdapter instance.
   */
  private Provider<ClientListAdapter> clientListAdapterProvider;

  private Provider<ProductAndFileAdapter> productAndFileAdapterProvider;

  /**
   * The first get() builds the presenter and pulls in the model, view and adapters it needs; later
   * calls return that same presenter.
   */
  private Provider<OrderAddPresenter> orderAddPresenter;

  private Provider<LinearLayoutManager> recyclerLayoutManagerProvider;

  private DaggerOrderAddComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider objects held in the fields at the moment it
   * is created. Moving an assignment below its first use would hand null to that factory; for
   * example, orderAddModel must be assigned before contractModel. Nothing is instantiated here,
   * because every provider stays lazy until get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model's three inputs are app-level providers; the model itself is built only on the
    // first get().
    this.orderAddModel = DoubleCheck.provider(OrderAddModel_Factory.create(
            repositoryManagerProvider,
            gsonProvider,
            applicationProvider));
    this.contractModel = DoubleCheck.provider(OrderAddContractModelFactory.create(builder.module, orderAddModel));
    this.contractView = DoubleCheck.provider(OrderAddViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.clientListAdapterProvider =
        DoubleCheck.provider(ClientListAdapterFactory.create(builder.module));
    this.productAndFileAdapterProvider =
        DoubleCheck.provider(ProductAndFileAdapterFactory.create(builder.module));
    // Arguments are positional and must follow the parameter order of
    // OrderAddPresenterFactory.create.
    this.orderAddPresenter = DoubleCheck.provider(com.taltezo.mvparms.towel.mvp.presenter.OrderAddPresenterFactory.create(
        contractModel,
        contractView,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        clientListAdapterProvider,
        productAndFileAdapterProvider));
    this.recyclerLayoutManagerProvider =
        DoubleCheck.provider(ClientListLayoutManagerFactory.create(builder.module));
  }

  @Override
  public void inject(OrderAddActivity activity) {
    injectOrderAddActivity(activity);
  }

  private OrderAddActivity injectOrderAddActivity(OrderAddActivity instance) {
    // The presenter goes into the base activity's field. The adapter providers are cached, so the
    // adapters injected below are the same instances the presenter factory receives, whichever
    // side asks first.
    BaseActivity_MembersInjector.injectMPresenter(instance, orderAddPresenter.get());
    OrderAddActivityInjector.injectClientListAdapter(instance, clientListAdapterProvider.get());
    // The layout manager is not given to the presenter; the activity is its only consumer.
    OrderAddActivityInjector.injectLayoutManager(instance, recyclerLayoutManagerProvider.get());
    OrderAddActivityInjector.injectProductAndFileAdapter(instance, productAndFileAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderAddModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs must be set before building; a missing one fails with IllegalStateException
     * naming its class, and no component is created.
     */
    public OrderAddComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderAddModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderAddComponent(this);
    }

    public Builder orderAddModule(OrderAddModule module) {
      // A null argument fails here with NullPointerException instead of at build time; calling
      // again replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * None of these AppComponent wrappers cache anything: every get() calls into the AppComponent
   * again.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // If the AppComponent returns null, this throws NullPointerException with the message below
      // instead of injecting null.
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
