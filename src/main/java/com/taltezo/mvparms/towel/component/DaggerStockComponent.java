/*
 * Connects StockActivity to its presenter, a layout manager, a stock list adapter and a verify
 * list adapter, from a StockModule and an AppComponent set on the Builder. initialize() only
 * builds providers, and the first get() in inject() creates the objects. The model, view, layout
 * manager, both adapters and the presenter are memoized per component with DoubleCheck, and
 * AppComponent services are fetched on each request. The presenter factory receives both adapter
 * providers but not the layout manager provider, so the layout manager reaches the activity alone.
 */
package com.taltezo.mvparms.towel.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.taltezo.mvparms.towel.di.factory.StockAdapterFactory;
import com.taltezo.mvparms.towel.di.factory.StockContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.StockListLayoutManagerFactory;
import com.taltezo.mvparms.towel.di.factory.StockModule;
import com.taltezo.mvparms.towel.di.factory.StockViewFactory;
import com.taltezo.mvparms.towel.di.factory.VerifyListAdapterFactory;
import com.taltezo.mvparms.towel.mvp.contract.StockContract;
import com.taltezo.mvparms.towel.mvp.model.StockModel;
import com.taltezo.mvparms.towel.mvp.model.StockModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.StockPresenter;
import com.taltezo.mvparms.towel.mvp.presenter.StockPresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.activity.StockActivity;
import com.taltezo.mvparms.towel.mvp.ui.activity.StockActivityInjector;
import com.taltezo.mvparms.towel.mvp.ui.adapter.StockListAdapter;
import com.taltezo.mvparms.towel.mvp.ui.adapter.VerifyListAdapter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the StockActivity object graph from a StockModule and the app component. The activity
 * and its presenter share the layout manager and both adapters (all @ActivityScope).
 */
public final class DaggerStockComponent implements StockComponent {
  /**
   * Filled from StockListLayoutManagerFactory and read only by inject().
   */
  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Filled from StockAdapterFactory. It is passed to the presenter factory and read again in
   * inject(), so both use one memoized provider.
   */
  private Provider<StockListAdapter> stockListAdapterProvider;

  /**
   * Shared the same way as the stock list adapter provider above, through a single memoized
   * provider.
   */
  private Provider<VerifyListAdapter> verifyListAdapterProvider;

  private Provider<StockPresenter> stockPresenterProvider;

  private DaggerStockComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each lambda below captures this local and calls appComponent again on every get(), throwing
    // NullPointerException with the message if it returns null.
    final AppComponent appComponent = builder.appComponent;
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // The concrete StockModel is built once from the repository manager, Gson and Application
    // providers, then wrapped by the StockModule-based factory, which is also memoized.
    Provider<StockModel> stockModelProvider = DoubleCheck.provider(
        StockModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    Provider<StockContract.Model> modelProvider = DoubleCheck.provider(
        StockContractModelFactory.create(builder.stockModule, stockModelProvider));
    Provider<StockContract.View> viewProvider =
        DoubleCheck.provider(StockViewFactory.create(builder.stockModule));
    Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(
        appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // These three module-based providers must be assigned before the presenter factory below reads
    // the two adapter fields. Otherwise it would receive null.
    this.layoutManagerProvider =
        DoubleCheck.provider(StockListLayoutManagerFactory.create(builder.stockModule));
    this.stockListAdapterProvider =
        DoubleCheck.provider(StockAdapterFactory.create(builder.stockModule));
    this.verifyListAdapterProvider =
        DoubleCheck.provider(VerifyListAdapterFactory.create(builder.stockModule));
    // The last two arguments are the stock list adapter and then the verify list adapter. Their
    // types differ, so swapping them fails to compile.
    this.stockPresenterProvider = DoubleCheck.provider(
        StockPresenterFactory.create(modelProvider,
            viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider,
            appManagerProvider, stockListAdapterProvider, verifyListAdapterProvider));
  }

  @Override
  public void inject(StockActivity activity) {
    // The presenter is set first through the base activity injector. The three calls after it each
    // read a memoized provider, so repeated inject() calls on this component give the same
    // objects.
    BaseActivity_MembersInjector.injectMPresenter(activity, stockPresenterProvider.get());
    StockActivityInjector.injectLayoutManager(activity, layoutManagerProvider.get());
    StockActivityInjector.injectStockListAdapter(activity, stockListAdapterProvider.get());
    StockActivityInjector.injectVerifyListAdapter(activity, verifyListAdapterProvider.get());
  }

  public static final class Builder {
    private StockModule stockModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs must be set, or build() throws IllegalStateException naming the missing class.
     */
    public StockComponent build() {
      if (stockModule == null) {
        throw new IllegalStateException(StockModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStockComponent(this);
    }

    /**
     * A null module throws NullPointerException here, and a second call overwrites the first.
     */
    public Builder stockModule(StockModule stockModule) {
      this.stockModule = Preconditions.checkNotNull(stockModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
