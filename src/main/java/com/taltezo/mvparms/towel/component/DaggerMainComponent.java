/*
 * Equips a MainActivity with two presenters built from separate modules: a MainPresenter from
 * MainModule and a UserPresenter from UserModule. The Builder requires MainModule, UserModule and
 * AppComponent, and build checks them in that order. Initialize builds the main chain step by
 * step, then builds the user chain inline from its own model, view, user list and adapter, while
 * sharing the app-service lambdas between the two chains. Inject sets mPresenter to the
 * MainPresenter and passes the UserPresenter provider to MainActivityInjector.
 */
package com.taltezo.mvparms.towel.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.taltezo.mvparms.towel.di.factory.MainContractFactory;
import com.taltezo.mvparms.towel.di.factory.MainModule;
import com.taltezo.mvparms.towel.di.factory.GitHubUserListFactory;
import com.taltezo.mvparms.towel.di.factory.MainViewFactory;
import com.taltezo.mvparms.towel.di.factory.UserListAdapterFactory;
import com.taltezo.mvparms.towel.di.factory.UserModule;
import com.taltezo.mvparms.towel.di.factory.UserContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.UserViewFactory;
import com.taltezo.mvparms.towel.mvp.contract.MainContract;
import com.taltezo.mvparms.towel.mvp.model.MainModel;
import com.taltezo.mvparms.towel.mvp.model.MainModel_Factory;
import com.taltezo.mvparms.towel.mvp.model.UserModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.MainPresenter;
import com.taltezo.mvparms.towel.mvp.presenter.MainPresenterFactory;
import com.taltezo.mvparms.towel.mvp.presenter.UserPresenter;
import com.taltezo.mvparms.towel.mvp.presenter.UserPresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.activity.MainActivityInjector;
import com.taltezo.mvparms.towel.mvp.ui.activity.MainActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the MainActivity object graph from a MainModule, a UserModule and the app component:
 * the MainPresenter and the UserPresenter that asks for log in.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Memoized, so each inject on this component supplies the same MainPresenter.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Held as a provider because inject passes the provider itself, not a presenter, on to
   * MainActivityInjector.
   */
  private Provider<UserPresenter> userPresenterProvider;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Shared by both chains; MainModel_Factory receives it together with Gson and Application,
    // while UserModel_Factory receives it alone.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    Provider<MainModel> mainModelProvider = DoubleCheck.provider(
        MainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Memoized MainModel exposed through MainModule as MainContract.Model, so one model backs the
    // MainPresenter per component.
    Provider<MainContract.Model> modelProvider =
        DoubleCheck.provider(MainContractFactory.create(builder.mainModule, mainModelProvider));
    Provider<MainContract.View> viewProvider =
        DoubleCheck.provider(MainViewFactory.create(builder.mainModule));
    Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(
        appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // The MainPresenter factory takes six providers and none from UserModule, so the two chains
    // touch only through the shared app-service lambdas.
    this.mainPresenterProvider = DoubleCheck.provider(MainPresenterFactory.create(modelProvider,
        viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Every nested provider here is double-checked but held by no field, so its model, view, user
    // list and adapter are created once and reachable only through this UserPresenter. The
    // argument order differs from the main chain, with appManager before application and no
    // imageLoader.
    this.userPresenterProvider = DoubleCheck.provider(
        UserPresenterFactory.create(
            DoubleCheck.provider(UserContractModelFactory.create(builder.userModule,
                DoubleCheck.provider(UserModel_Factory.create(repositoryManagerProvider)))),
            DoubleCheck.provider(UserViewFactory.create(builder.userModule)),
            errorHandlerProvider, appManagerProvider, applicationProvider,
            DoubleCheck.provider(GitHubUserListFactory.create(builder.userModule)),
            DoubleCheck.provider(UserListAdapterFactory.create(builder.userModule))));
  }

  @Override
  public void inject(MainActivity activity) {
    // MainPresenter is assigned through the base-class injector so BaseActivity's mPresenter holds
    // it.
    BaseActivity_MembersInjector.injectMPresenter(activity, mainPresenterProvider.get());
    // A new MainActivityInjector is made on each inject but wraps the same memoized provider, so
    // any get it performs yields the one UserPresenter of this component.
    new MainActivityInjector(userPresenterProvider).injectMembers(activity);
  }

  public static final class Builder {
    private MainModule mainModule;

    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * All three inputs are required; a missing one raises IllegalStateException naming the first
     * found, checked as MainModule, then UserModule, then AppComponent.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Null fails at once with a NullPointerException; returns this for chaining.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
