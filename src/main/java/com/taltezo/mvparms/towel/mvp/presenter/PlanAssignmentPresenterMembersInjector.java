/*
 * Writes the error handler, Application, image loader and AppManager straight into a
 * PlanAssignmentPresenter's fields. The factory's newInstance calls these static methods one by
 * one after construction.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlanAssignmentPresenterMembersInjector implements MembersInjector<PlanAssignmentPresenter> {
  @Override
  public void injectMembers(PlanAssignmentPresenter instance) {
    // Members are set through the static inject methods below.
  }

  public static void injectErrorHandler(PlanAssignmentPresenter instance,
      RxErrorHandler errorHandler) {
    // A plain assignment with no check, so a null overwrites the field. The field must be
    // accessible from this package for the assignment to compile.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PlanAssignmentPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PlanAssignmentPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PlanAssignmentPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
