package com.taltezo.mvparms.towel.component;

import android.app.Application;

import com.taltezo.mvparms.towel.di.factory.GitHubUserListFactory;
import com.taltezo.mvparms.towel.di.factory.UserContractFactory;
import com.taltezo.mvparms.towel.di.factory.UserListAdapterFactory;
import com.taltezo.mvparms.towel.di.factory.UserModule;
import com.taltezo.mvparms.towel.di.factory.UserViewFactory;
import com.taltezo.mvparms.towel.mvp.contract.UserContract;
import com.taltezo.mvparms.towel.mvp.model.UserModel;
import com.taltezo.mvparms.towel.mvp.model.UserModel_Factory;
import com.taltezo.mvparms.towel.mvp.model.entity.GitHubUser;
import com.taltezo.mvparms.towel.mvp.presenter.UserPresenter;
import com.taltezo.mvparms.towel.mvp.ui.activity.LoginActivity;
import com.taltezo.mvparms.towel.mvp.ui.activity.UserActivity;
import com.taltezo.mvparms.towel.mvp.ui.adapter.UserAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the user-screen graph from a UserModule and an outer app component. Both must be set on
 * the Builder, or build() throws before this constructor runs.
 */
public final class DaggerUserComponent implements UserComponent {
  private javax.a.a_2<UserModel> userModelProvider;

  /**
   * Despite its name, this holds the UserContract.Model that UserContractFactory makes from the
   * user model.
   */
  private javax.a.a_2<UserContract.Model> userViewProvider;

  /**
   * Despite its name, this holds the UserContract.View that UserViewFactory takes from the module.
   */
  private javax.a.a_2<UserContract.View> userContractProvider;

  private javax.a.a_2<List<GitHubUser>> gitHubUsersProvider;

  private javax.a.a_2<UserAdapter> userAdapterProvider;

  private javax.a.a_2<UserPresenter> userPresenterProvider;

  /**
   * These four are not wrapped, so every get() goes back to appComponent for the value.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is built from ones assigned above it. The repository
   * provider comes before the user model, the model before UserContractFactory, and the presenter
   * last since it takes seven others. Moving a line above its input passes a null field into
   * create().
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.userModelProvider =
        a.a.a_2.a(UserModel_Factory.create(repositoryManagerProvider));

    this.userViewProvider = a.a.a_2.a(UserContractFactory.create(builder.userModule, userModelProvider));

    this.userContractProvider = a.a.a_2.a(UserViewFactory.create(builder.userModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.gitHubUsersProvider =
        a.a.a_2.a(GitHubUserListFactory.create(builder.userModule));

    this.userAdapterProvider =
        a.a.a_2.a(UserListAdapterFactory.create(builder.userModule));

    this.userPresenterProvider =
        a.a.a_2.a(com.taltezo.mvparms.towel.mvp.presenter.UserPresenterFactory.create(
                userViewProvider,
                userContractProvider,
                errorHandlerProvider,
                imageLoaderProvider,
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
    // LoginActivity is given the same UserPresenter provider as UserActivity; this component has
    // no other presenter.
    injectLoginActivity(activity);
  }

  /**
   * Calls userPresenterProvider.get() once per injection and hands the result with the activity to
   * com.jess.arms.a.c.a.
   */
  private UserActivity injectUserActivity(UserActivity instance) {
    com.jess.arms.a.c.a(instance, userPresenterProvider.get());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    com.jess.arms.a.c.a(instance, userPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UserModule userModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing type if either setter was never called.
     */
    public UserComponent build() {
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * A second call replaces the earlier module. The argument passes through a.a.e.a before it is
     * stored.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = a.a.e.a(userModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = a.a.e.a(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements javax.a.a_2<com.jess.arms.c.i> {
    private final com.jess.arms.b.a.a_2 appComponent;

    RepositoryManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.i get() {
      return a.a.e.a(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements javax.a.a_2<RxErrorHandler> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ErrorHandlerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return a.a.e.a(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements javax.a.a_2<com.jess.arms.c.d> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.d get() {
      return a.a.e.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements javax.a.a_2<Application> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return a.a.e.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
