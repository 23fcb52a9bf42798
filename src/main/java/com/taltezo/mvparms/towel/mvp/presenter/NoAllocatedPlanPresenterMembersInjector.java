/*
 * Assigns the four field dependencies of NoAllocatedPlanPresenter that its constructor does not
 * take. Each static method writes one field directly on the given instance, so those fields must
 * stay reachable from this package. The factory calls all four right after construction.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoAllocatedPlanPresenterMembersInjector
    implements MembersInjector<NoAllocatedPlanPresenter> {
  // Members are set through the static inject methods below.
  @Override
  public void injectMembers(NoAllocatedPlanPresenter instance) {}

  public static void injectMErrorHandler(
      NoAllocatedPlanPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * The parameter is named application but is stored into mApplication; like the others, it
   * overwrites any earlier value with no null check.
   */
  public static void injectMApplication(NoAllocatedPlanPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectMImageLoader(
      NoAllocatedPlanPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(NoAllocatedPlanPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
