/*
 * Builds UserPresenter instances for Dagger from seven providers. get() passes the stored
 * providers to the static provideUserPresenter, which resolves each one and hands the values to a
 * single constructor call. The parameter order puts the app manager before the application. It
 * takes no image loader and adds a provider for a List of GitHubUser. create uses that same order,
 * and every get() resolves the providers again.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.app.Application;

import com.taltezo.mvparms.towel.mvp.contract.UserContract;
import com.taltezo.mvparms.towel.mvp.model.entity.GitHubUser;
import com.taltezo.mvparms.towel.mvp.ui.adapter.UserAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterFactory implements Factory<UserPresenter> {

  private final Provider<UserContract.Model> model;
  private final Provider<UserContract.View> view;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<Application> mApplicationProvider;
  /**
   * Supplies the user list passed to the UserPresenter constructor. Whether successive calls
   * return the same list depends on the provider.
   */
  private final Provider<List<GitHubUser>> mUsersProvider;
  private final Provider<UserAdapter> mUserAdapterProvider;

  /**
   * Stores the providers unchecked, so a null one fails only when get() calls it.
   */
  public UserPresenterFactory(Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<GitHubUser>> mUsersProvider,
      Provider<UserAdapter> mUserAdapterProvider) {
    this.model = modelProvider;
    this.view = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mUsersProvider = mUsersProvider;
    this.mUserAdapterProvider = mUserAdapterProvider;
  }

  @Override
  public UserPresenter get() {
    return provideUserPresenter(model, view, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mUsersProvider, mUserAdapterProvider);
  }

  public static UserPresenterFactory create(Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<GitHubUser>> mUsersProvider,
      Provider<UserAdapter> mUserAdapterProvider) {
    return new UserPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mUsersProvider, mUserAdapterProvider);
  }

  public static UserPresenter provideUserPresenter(Provider<UserContract.Model> model,
      Provider<UserContract.View> view,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<GitHubUser>> mUsersProvider,
      Provider<UserAdapter> mUserAdapterProvider) {
    // Arguments resolve left to right, so the model provider runs first and the user adapter
    // provider last. If any of them throws, no presenter is built.
    return new UserPresenter(model.get(), view.get(), mErrorHandlerProvider.get(), mAppManagerProvider.get(), mApplicationProvider.get(), mUsersProvider.get(), mUserAdapterProvider.get());
  }
}
