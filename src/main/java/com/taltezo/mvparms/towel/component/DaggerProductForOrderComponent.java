/*
 * Connects ProductForOrderActivity to its presenter and stock list adapter, starting from two
 * inputs: a ProductForOrderModule and an AppComponent, both set on the nested Builder before
 * build(). The constructor runs initialize() once, and initialize() only puts providers together,
 * so nothing is created until inject() calls get(). Every get() fetches app-level services from
 * AppComponent again. The model, view, adapter and presenter are each wrapped in DoubleCheck, so
 * one component instance hands out a single object of each, and a new component starts with new
 * ones.
 */
package com.taltezo.mvparms.towel.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.taltezo.mvparms.towel.di.factory.ProductForOrderContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.ProductForOrderModule;
import com.taltezo.mvparms.towel.di.factory.ProductForOrderViewFactory;
import com.taltezo.mvparms.towel.di.factory.StockListAdapterFactory;
import com.taltezo.mvparms.towel.mvp.contract.ProductForOrderContract;
import com.taltezo.mvparms.towel.mvp.model.ProductForOrderModel;
import com.taltezo.mvparms.towel.mvp.model.ProductForOrderModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.ProductForOrderPresenter;
import com.taltezo.mvparms.towel.mvp.presenter.ProductForOrderPresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.activity.ProductForOrderActivity;
import com.taltezo.mvparms.towel.mvp.ui.activity.ProductForOrderActivityInjector;
import com.taltezo.mvparms.towel.mvp.ui.adapter.StockListAdapter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the ProductForOrderActivity object graph from a ProductForOrderModule and the app
 * component. The activity and its presenter share one stock list adapter.
 */
public final class DaggerProductForOrderComponent implements ProductForOrderComponent {
  /**
   * This is a field rather than a local because inject() must read the same memoized provider that
   * the presenter factory was given, so every get() on it returns one adapter object.
   */
  private Provider<StockListAdapter> stockListAdapterProvider;

  /**
   * Memoized, so calling inject() more than once on this component supplies the same presenter
   * each time.
   */
  private Provider<ProductForOrderPresenter> productForOrderPresenterProvider;

  private DaggerProductForOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are built in dependency order, because each one must exist before it is passed to a
   * factory that needs it.
   */
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // These lambdas cache nothing. Every get() calls appComponent again and throws
    // NullPointerException with the given message if it returns null.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // The concrete model is built once from the repository manager, Gson and Application
    // providers. It then goes into the module-based factory below, which is also memoized, so
    // there is one Model per component.
    Provider<ProductForOrderModel> productForOrderModelProvider = DoubleCheck.provider(
        ProductForOrderModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    Provider<ProductForOrderContract.Model> modelProvider = DoubleCheck.provider(
        ProductForOrderContractModelFactory.create(builder.productForOrderModule, productForOrderModelProvider));
    // The view depends only on the module, so it is whatever the module instance returns.
    Provider<ProductForOrderContract.View> viewProvider =
        DoubleCheck.provider(ProductForOrderViewFactory.create(builder.productForOrderModule));
    Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(
        appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // This must be assigned before the presenter factory is created below. Swapping the two
    // statements would pass a null provider to ProductForOrderPresenterFactory.create.
    this.stockListAdapterProvider =
        DoubleCheck.provider(StockListAdapterFactory.create(builder.productForOrderModule));
    // Of the seven providers passed here, the model, view and adapter ones are memoized and the
    // rest go back to AppComponent on every get().
    this.productForOrderPresenterProvider = DoubleCheck.provider(
        ProductForOrderPresenterFactory.create(modelProvider,
            viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider,
            appManagerProvider, stockListAdapterProvider));
  }

  @Override
  public void inject(ProductForOrderActivity activity) {
    // Both calls read memoized providers, so the adapter set on the next line is the same object
    // that any other get() on stockListAdapterProvider in this component yields.
    BaseActivity_MembersInjector.injectMPresenter(activity, productForOrderPresenterProvider.get());
    ProductForOrderActivityInjector.injectStockListAdapter(activity, stockListAdapterProvider.get());
  }

  public static final class Builder {
    private ProductForOrderModule productForOrderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one fails here with IllegalStateException naming its
     * class, before any provider is built.
     */
    public ProductForOrderComponent build() {
      if (productForOrderModule == null) {
        throw new IllegalStateException(ProductForOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductForOrderComponent(this);
    }

    /**
     * A null argument is rejected at once with NullPointerException, so build() sees null only
     * when the setter was never called. Calling the setter twice keeps the last value.
     */
    public Builder productForOrderModule(ProductForOrderModule productForOrderModule) {
      this.productForOrderModule = Preconditions.checkNotNull(productForOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
