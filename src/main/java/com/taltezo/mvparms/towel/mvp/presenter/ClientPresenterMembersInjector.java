package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets ClientPresenter fields directly, with no null check. A second call overwrites the first
 * value.
 */
public final class ClientPresenterMembersInjector implements a.b_2<ClientPresenter> {

  public static void injectMErrorHandler(ClientPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ClientPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ClientPresenter instance,
      com.jess.arms.http.imageloader.c mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ClientPresenter instance,
      com.jess.arms.c.d mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
