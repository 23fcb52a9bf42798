/*
 * Wires a DyeOrderDetailActivity: the Builder takes a DyeOrderDetailModule and the app component,
 * initialize prepares providers, and inject fills the activity's presenter, layout manager and two
 * list adapters. App-wide objects are fetched from the app component on every get. The model,
 * view, layout manager, both adapters and the presenter are cached by DoubleCheck, so the
 * presenter and the activity work on the same adapter instances. The dyed-message adapter is the
 * only module object obtained through a direct call on the module rather than a generated factory.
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
import com.taltezo.mvparms.towel.di.factory.DyeOrderDetailContractFactory;
import com.taltezo.mvparms.towel.di.factory.DyeOrderDetailLayoutManagerFactory;
import com.taltezo.mvparms.towel.di.factory.DyeOrderDetailModule;
import com.taltezo.mvparms.towel.di.factory.DyeOrderDetailViewFactory;
import com.taltezo.mvparms.towel.di.factory.NoDyeMessageAdapterFactory;
import com.taltezo.mvparms.towel.mvp.contract.DyeOrderDetailContract;
import com.taltezo.mvparms.towel.mvp.model.DyeOrderDetailModel;
import com.taltezo.mvparms.towel.mvp.model.DyeOrderDetailModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.DyeOrderDetailPresenter;
import com.taltezo.mvparms.towel.mvp.presenter.DyeOrderDetailPresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.activity.DyeOrderDetailActivity;
import com.taltezo.mvparms.towel.mvp.ui.activity.DyeOrderDetailActivityInjector;
import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeMessageListAdapter;
import com.taltezo.mvparms.towel.mvp.ui.adapter.NoDyeMessageListAdapter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the DyeOrderDetailActivity object graph from a DyeOrderDetailModule and the app
 * component. The activity and its presenter share the two adapters: the order's lines and the
 * undyed items.
 */
public final class DaggerDyeOrderDetailComponent implements DyeOrderDetailComponent {
  /**
   * Fields are kept for inject; every other provider is local to initialize.
   */
  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Both adapter providers are cached, so repeated gets return one adapter each.
   */
  private Provider<DyeMessageListAdapter> dyeMessageAdapterProvider;

  private Provider<NoDyeMessageListAdapter> noDyeMessageAdapterProvider;

  private Provider<DyeOrderDetailPresenter> presenterProvider;

  /**
   * Only Builder.build calls this, once both inputs are set.
   */
  private DaggerDyeOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers are built in dependency order: model, contract model and view, then the shared
   * app objects, then the module's layout manager and adapters, and the presenter last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // The module is read once into a local, which the lambda and factories below use.
    final DyeOrderDetailModule module = builder.dyeOrderDetailModule;
    // Each get asks the app component again; a null result throws NullPointerException with this
    // message.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    Provider<DyeOrderDetailModel> dyeOrderDetailModelProvider = DoubleCheck.provider(
        DyeOrderDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's factory wraps the cached concrete model as DyeOrderDetailContract.Model.
    Provider<DyeOrderDetailContract.Model> modelProvider = DoubleCheck.provider(
        DyeOrderDetailContractFactory.create(module, dyeOrderDetailModelProvider));
    Provider<DyeOrderDetailContract.View> viewProvider =
        DoubleCheck.provider(DyeOrderDetailViewFactory.create(module));
    Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(
        appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    this.layoutManagerProvider =
        DoubleCheck.provider(DyeOrderDetailLayoutManagerFactory.create(module));
    // Calls module.provideDyeMessageAdapter() on every get; the DoubleCheck wrap below limits that
    // to one call, and a null return throws NullPointerException.
    Provider<DyeMessageListAdapter> dyeMessageAdapterFactory = () -> Preconditions.checkNotNull(
        module.provideDyeMessageAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    this.dyeMessageAdapterProvider = DoubleCheck.provider(dyeMessageAdapterFactory);
    this.noDyeMessageAdapterProvider =
        DoubleCheck.provider(NoDyeMessageAdapterFactory.create(module));
    // The two adapters come last, dyed before undyed, matching the parameter order of
    // DyeOrderDetailPresenterFactory.create.
    this.presenterProvider = DoubleCheck.provider(DyeOrderDetailPresenterFactory.create(modelProvider,
        viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider,
        appManagerProvider, dyeMessageAdapterProvider, noDyeMessageAdapterProvider));
  }

  @Override
  public void inject(DyeOrderDetailActivity activity) {
    // The presenter goes in through BaseActivity's injector; the layout manager and adapters go
    // through DyeOrderDetailActivityInjector instead of direct field writes.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    DyeOrderDetailActivityInjector.injectLayoutManager(activity, layoutManagerProvider.get());
    DyeOrderDetailActivityInjector.injectDyeMessageAdapter(activity, dyeMessageAdapterProvider.get());
    DyeOrderDetailActivityInjector.injectNoDyeMessageAdapter(activity, noDyeMessageAdapterProvider.get());
  }

  public static final class Builder {
    private DyeOrderDetailModule dyeOrderDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public DyeOrderDetailComponent build() {
      // A missing module or app component fails here with IllegalStateException.
      if (dyeOrderDetailModule == null) {
        throw new IllegalStateException(DyeOrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDyeOrderDetailComponent(this);
    }

    public Builder dyeOrderDetailModule(DyeOrderDetailModule dyeOrderDetailModule) {
      // checkNotNull refuses a null argument immediately.
      this.dyeOrderDetailModule = Preconditions.checkNotNull(dyeOrderDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The app component gets the same immediate null check.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
