package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.taltezo.mvparms.towel.mvp.contract.UserContract;
import com.taltezo.mvparms.towel.mvp.model.entity.GitHubUser;
import com.taltezo.mvparms.towel.mvp.ui.adapter.UserAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a UserPresenter. All seven dependencies, including the user list and its adapter, go
 * through the presenter constructor.
 */
public final class UserPresenterFactory implements a.a.b_2<UserPresenter> {

  private final javax.a.a_2<UserContract.Model> model;
  private final javax.a.a_2<UserContract.View> view;
  private final javax.a.a_2<RxErrorHandler> mErrorHandlerProvider;
  private final javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider;
  private final javax.a.a_2<Application> mApplicationProvider;
  private final javax.a.a_2<List<GitHubUser>> mUsersProvider;
  private final javax.a.a_2<UserAdapter> mUserAdapterProvider;

  /**
   * Only stores the sources. None of their get() methods is called here.
   */
  public UserPresenterFactory(javax.a.a_2<UserContract.Model> modelProvider,
      javax.a.a_2<UserContract.View> viewProvider,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<List<GitHubUser>> mUsersProvider,
      javax.a.a_2<UserAdapter> mUserAdapterProvider) {
    this.model = modelProvider;
    this.view = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mUsersProvider = mUsersProvider;
    this.mUserAdapterProvider = mUserAdapterProvider;
  }

  /**
   * Each call builds a fresh presenter and asks every source again, so this class never shares a
   * presenter.
   */
  @Override
  public UserPresenter get() {
    return provideUserPresenter(model, view, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mUsersProvider, mUserAdapterProvider);
  }

  public static UserPresenterFactory create(javax.a.a_2<UserContract.Model> modelProvider,
      javax.a.a_2<UserContract.View> viewProvider,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<List<GitHubUser>> mUsersProvider,
      javax.a.a_2<UserAdapter> mUserAdapterProvider) {
    return new UserPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mUsersProvider, mUserAdapterProvider);
  }

  /**
   * Arguments follow the presenter constructor's order: error handler, app manager, then
   * application. This differs from the other factories. Java evaluates them left to right, so
   * model.get() runs first, and a throw from any source stops construction.
   */
  public static UserPresenter provideUserPresenter(javax.a.a_2<UserContract.Model> model,
      javax.a.a_2<UserContract.View> view,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<com.jess.arms.c.d> mAppManagerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<List<GitHubUser>> mUsersProvider,
      javax.a.a_2<UserAdapter> mUserAdapterProvider) {
    return new UserPresenter(model.get(), view.get(), mErrorHandlerProvider.get(), mAppManagerProvider.get(), mApplicationProvider.get(), mUsersProvider.get(), mUserAdapterProvider.get());
  }
}
