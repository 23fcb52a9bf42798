/*
 * Wires a BusinessFragment: the Builder collects a BusinessModule and the app component,
 * initialize turns them into providers, and inject hands the fragment its presenter, layout
 * manager and menu adapter. Shared objects such as Gson, the application and the error handler are
 * fetched from the app component on each get. The model, view, layout manager, adapter and
 * presenter sit behind DoubleCheck and are made at most once per component instance.
 */
package com.taltezo.mvparms.towel.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.taltezo.mvparms.towel.di.factory.BusinessContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.BusinessLayoutManagerFactory;
import com.taltezo.mvparms.towel.di.factory.BusinessMenuAdapterFactory;
import com.taltezo.mvparms.towel.di.factory.BusinessModule;
import com.taltezo.mvparms.towel.di.factory.BusinessViewFactory;
import com.taltezo.mvparms.towel.mvp.contract.BusinessContract;
import com.taltezo.mvparms.towel.mvp.model.BusinessModel;
import com.taltezo.mvparms.towel.mvp.model.BusinessModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.BusinessPresenter;
import com.taltezo.mvparms.towel.mvp.presenter.BusinessPresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.adapter.MenuAdapter;
import com.taltezo.mvparms.towel.mvp.ui.fragment.BusinessFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the BusinessFragment object graph from a BusinessModule and the app component. The
 * fragment and its presenter share one menu adapter.
 */
public final class DaggerBusinessComponent implements BusinessComponent {
  /**
   * Fields are kept only for what inject needs; the other providers are locals of initialize.
   */
  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * One cached MenuAdapter serves both the presenter and the fragment's mAdapter.
   */
  private Provider<MenuAdapter> menuAdapterProvider;

  private Provider<BusinessPresenter> businessPresenterProvider;

  /**
   * Private: only build constructs it, after its checks pass.
   */
  private DaggerBusinessComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are declared before the ones that use them: the model, contract model and view feed
   * the presenter.
   */
  private void initialize(final Builder builder) {
    // Captured as final so the lambdas below can use it.
    final AppComponent appComponent = builder.appComponent;
    // Uncached bridge to the app component; a null result throws NullPointerException with this
    // message.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    Provider<BusinessModel> businessModelProvider = DoubleCheck.provider(
        BusinessModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // BusinessModule maps the concrete BusinessModel to BusinessContract.Model; both layers are
    // cached.
    Provider<BusinessContract.Model> modelProvider = DoubleCheck.provider(
        BusinessContractModelFactory.create(builder.businessModule, businessModelProvider));
    Provider<BusinessContract.View> viewProvider =
        DoubleCheck.provider(BusinessViewFactory.create(builder.businessModule));
    Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(
        appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // The layout manager and menu adapter each come from the module once.
    this.layoutManagerProvider =
        DoubleCheck.provider(BusinessLayoutManagerFactory.create(builder.businessModule));
    this.menuAdapterProvider =
        DoubleCheck.provider(BusinessMenuAdapterFactory.create(builder.businessModule));
    // Unlike the allocated-plan component, the menu adapter is the last argument here, matching
    // the order of BusinessPresenterFactory.create.
    this.businessPresenterProvider = DoubleCheck.provider(
        BusinessPresenterFactory.create(modelProvider,
            viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider,
            appManagerProvider, menuAdapterProvider));
  }

  @Override
  public void inject(BusinessFragment fragment) {
    // The presenter goes in first, through the base injector. The fragment's mLayoutManager and
    // mAdapter are assigned directly, so they must stay public.
    BaseFragment_MembersInjector.injectMPresenter(fragment, businessPresenterProvider.get());
    fragment.mLayoutManager = layoutManagerProvider.get();
    fragment.mAdapter = menuAdapterProvider.get();
  }

  public static final class Builder {
    private BusinessModule businessModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required: if either is missing, build throws an IllegalStateException naming
     * its class.
     */
    public BusinessComponent build() {
      if (businessModule == null) {
        throw new IllegalStateException(BusinessModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusinessComponent(this);
    }

    public Builder businessModule(BusinessModule businessModule) {
      // checkNotNull makes a null module fail at this call instead of in build.
      this.businessModule = Preconditions.checkNotNull(businessModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
