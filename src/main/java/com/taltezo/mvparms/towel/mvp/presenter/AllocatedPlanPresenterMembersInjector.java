package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write the presenter's fields directly, with no null check. Each call
 * replaces any earlier value.
 */
public final class AllocatedPlanPresenterMembersInjector implements
    a.b_2<AllocatedPlanPresenter> {

  public static void injectMErrorHandler(AllocatedPlanPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(AllocatedPlanPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(AllocatedPlanPresenter instance,
      com.jess.arms.http.imageloader.c mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(AllocatedPlanPresenter instance,
      com.jess.arms.c.d mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
