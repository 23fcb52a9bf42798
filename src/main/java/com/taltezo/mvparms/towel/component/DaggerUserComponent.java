/*
 * Assembles the objects for the user screens and injects a UserPresenter into UserActivity or
 * LoginActivity. A Builder collects a UserModule and an AppComponent, and build() checks that both
 * are set before the constructor runs initialize(). initialize() wires every provider into the
 * fields. The module-backed providers are wrapped in DoubleCheck, so each keeps one instance for
 * the life of this component. The four nested providers ask the AppComponent again on every get().
 * Fields are written only during construction, so every inject() call sees them already set.
 */
package com.taltezo.mvparms.towel.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.app.Application;

import com.taltezo.mvparms.towel.di.factory.GitHubUserListFactory;
import com.taltezo.mvparms.towel.di.factory.UserContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.UserListAdapterFactory;
import com.taltezo.mvparms.towel.di.factory.UserModule;
import com.taltezo.mvparms.towel.di.factory.UserViewFactory;
import com.taltezo.mvparms.towel.mvp.contract.UserContract;
import com.taltezo.mvparms.towel.mvp.model.UserModel;
import com.taltezo.mvparms.towel.mvp.model.UserModel_Factory;
import com.taltezo.mvparms.towel.mvp.model.entity.GitHubUser;
import com.taltezo.mvparms.towel.mvp.presenter.UserPresenter;
import com.taltezo.mvparms.towel.mvp.presenter.UserPresenterFactory;
import com.taltezo.mvparms.towel.mvp.ui.activity.LoginActivity;
import com.taltezo.mvparms.towel.mvp.ui.activity.UserActivity;
import com.taltezo.mvparms.towel.mvp.ui.adapter.UserAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserComponent implements UserComponent {
  /**
   * Holds one UserModel built from the repository manager. Only modelContractProvider reads it;
   * the inject methods never do.
   */
  private Provider<UserModel> userModelProvider;

  private Provider<UserContract.Model> modelContractProvider;

  private Provider<UserContract.View> viewContractProvider;

  private Provider<List<GitHubUser>> gitHubUsersProvider;

  private Provider<UserAdapter> userAdapterProvider;

  /**
   * Cached through DoubleCheck, so both inject methods hand out the same object. For example,
   * injecting a UserActivity and then a LoginActivity from one component gives both activities a
   * single presenter.
   */
  private Provider<UserPresenter> userPresenterProvider;

  /**
   * This field and the three below it hold no cached values: each get() reads the AppComponent
   * afresh.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Reachable only through Builder.build(), which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is built from ones assigned above it. The repository
   * provider comes before the user model, the model before UserContractModelFactory, and the presenter
   * last since it takes seven others. Moving a line above its input passes a null field into
   * create().
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.userModelProvider =
        DoubleCheck.provider(UserModel_Factory.create(repositoryManagerProvider));

    // DoubleCheck is lazy, so the module method does not run here. It runs on the first get() and
    // is not called again.
    this.modelContractProvider = DoubleCheck.provider(UserContractModelFactory.create(builder.userModule, userModelProvider));

    this.viewContractProvider = DoubleCheck.provider(UserViewFactory.create(builder.userModule));

    // These three plain providers take nothing built in this class. Their only ordering need is to
    // come before the presenter line.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.gitHubUsersProvider =
        DoubleCheck.provider(GitHubUserListFactory.create(builder.userModule));

    this.userAdapterProvider =
        DoubleCheck.provider(UserListAdapterFactory.create(builder.userModule));

    // The first get() pulls all seven providers and builds the presenter. Later calls return that
    // same instance.
    this.userPresenterProvider =
        DoubleCheck.provider(UserPresenterFactory.create(
                modelContractProvider,
                viewContractProvider,
                errorHandlerProvider,
                appManagerProvider,
                applicationProvider,
                gitHubUsersProvider,
                userAdapterProvider));
  }

  @Override
  public void inject(UserActivity activity) {
    injectUserActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * Calls userPresenterProvider.get() once per injection and hands the result with the activity to
   * BaseActivity_MembersInjector.injectMPresenter.
   */
  private UserActivity injectUserActivity(UserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // LoginActivity receives the same cached UserPresenter as UserActivity, through the same
    // BaseActivity injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  /**
   * One Builder may call build() more than once. Each call makes a separate component with its own
   * cached providers, so presenters are not shared across components.
   */
  public static final class Builder {
    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public UserComponent build() {
      // Checked here because a setter that was never called leaves its field null. Either gap
      // throws IllegalStateException naming the type that is missing.
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * A second call replaces the earlier module. The argument passes through Preconditions.checkNotNull before it is
     * stored.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Like userModule(): a null argument fails at once in checkNotNull rather than later in
     * build(), and a repeat call replaces the stored component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() reads the repository manager from the AppComponent. A null result throws
   * NullPointerException with the given message before it can reach UserModel.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the repository provider: no caching, and a null from rxErrorHandler() throws.
   * AppManagerProvider and ApplicationProvider below behave the same way.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
