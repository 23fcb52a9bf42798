/*
 * Assigns four fields of an AllocatedPlanPresenter directly, one static method per field, and
 * AllocatedPlanPresenterFactory calls each of them right after construction.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * injectMembers is empty, so code that uses only that method leaves the four fields unchanged and
 * must call the static setters instead.
 */
public final class AllocatedPlanPresenterMembersInjector implements
    MembersInjector<AllocatedPlanPresenter> {
  // Members are set through the static inject methods below.
  @Override
  public void injectMembers(AllocatedPlanPresenter instance) {}

  /**
   * Each setter assigns without a null check, so passing null stores null in the field.
   */
  public static void injectMErrorHandler(AllocatedPlanPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(AllocatedPlanPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(AllocatedPlanPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(AllocatedPlanPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
