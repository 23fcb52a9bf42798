/*
 * Connects StockOutListActivity to its presenter, a layout manager and a list adapter, from a
 * StockOutListModule and an AppComponent set on the Builder. The constructor calls initialize(),
 * which creates providers but no objects. The first get() in inject() builds the presenter, model
 * and view. The model, view, layout manager, adapter and presenter are DoubleCheck-memoized per
 * component, while AppComponent services are fetched on every request. The adapter provider is
 * handed to both the presenter factory and inject(); the layout manager provider is used only by
 * inject().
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
import com.taltezo.mvparms.towel.di.factory.StockOutLayoutManagerFactory;
import com.taltezo.mvparms.towel.di.factory.StockOutListAdapterFactory;
import com.taltezo.mvparms.towel.di.factory.StockOutListModule;
import com.taltezo.mvparms.towel.di.factory.StockOutListContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.StockOutViewFactory;
import com.taltezo.mvparms.towel.mvp.contract.StockOutListContract;
import com.taltezo.mvparms.towel.mvp.model.StockOutListModel;
import com.taltezo.mvparms.towel.mvp.model.StockOutListModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.StockOutListPresenter;
import com.taltezo.mvparms.towel.mvp.presenter.StockOutListPresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.activity.StockOutListActivity;
import com.taltezo.mvparms.towel.mvp.ui.activity.StockOutListActivityInjector;
import com.taltezo.mvparms.towel.mvp.ui.adapter.StockOutListAdapter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the StockOutListActivity object graph from a StockOutListModule and the app component.
 * The activity and its presenter share the layout manager and the adapter (all @ActivityScope).
 */
public final class DaggerStockOutListComponent implements StockOutListComponent {
  /**
   * Comes from StockOutLayoutManagerFactory and reaches the activity only through inject().
   */
  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Passed to the presenter factory and read in inject(), so every get() in this component yields
   * one adapter object.
   */
  private Provider<StockOutListAdapter> adapterProvider;

  /**
   * Memoized, so the presenter is built once per component on the first inject().
   */
  private Provider<StockOutListPresenter> stockOutListPresenterProvider;

  private DaggerStockOutListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows the dependencies: AppComponent lookups, then the model chain and view, then
   * the module providers, and last the presenter that consumes them.
   */
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // This lambda caches nothing. Each get() calls appComponent again and turns a null result into
    // a NullPointerException with this message.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // The concrete StockOutListModel comes from three AppComponent-backed providers, is built at
    // most once, and is then wrapped by the module-based contract factory.
    Provider<StockOutListModel> stockOutListModelProvider = DoubleCheck.provider(
        StockOutListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    Provider<StockOutListContract.Model> modelProvider = DoubleCheck.provider(
        StockOutListContractModelFactory.create(builder.stockOutListModule, stockOutListModelProvider));
    // The view comes only from the module, through StockOutViewFactory, and is memoized like the
    // model.
    Provider<StockOutListContract.View> viewProvider =
        DoubleCheck.provider(StockOutViewFactory.create(builder.stockOutListModule));
    Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(
        appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // Both module-based providers must be assigned before the presenter factory is created,
    // because adapterProvider is read there.
    this.layoutManagerProvider =
        DoubleCheck.provider(StockOutLayoutManagerFactory.create(builder.stockOutListModule));
    this.adapterProvider =
        DoubleCheck.provider(StockOutListAdapterFactory.create(builder.stockOutListModule));
    // The presenter factory takes seven providers, and adapterProvider is the last of them.
    this.stockOutListPresenterProvider = DoubleCheck.provider(StockOutListPresenterFactory.create(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider,
        appManagerProvider, adapterProvider));
  }

  @Override
  public void inject(StockOutListActivity activity) {
    // The presenter is injected first, then the layout manager and adapter, each from its memoized
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(activity, stockOutListPresenterProvider.get());
    StockOutListActivityInjector.injectLayoutManager(activity, layoutManagerProvider.get());
    StockOutListActivityInjector.injectAdapter(activity, adapterProvider.get());
  }

  public static final class Builder {
    private StockOutListModule stockOutListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * build() checks both inputs and throws IllegalStateException naming whichever is missing,
     * with the module checked first.
     */
    public StockOutListComponent build() {
      if (stockOutListModule == null) {
        throw new IllegalStateException(StockOutListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStockOutListComponent(this);
    }

    /**
     * A null module is rejected here with NullPointerException, and a later call replaces an
     * earlier one.
     */
    public Builder stockOutListModule(StockOutListModule stockOutListModule) {
      this.stockOutListModule = Preconditions.checkNotNull(stockOutListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
