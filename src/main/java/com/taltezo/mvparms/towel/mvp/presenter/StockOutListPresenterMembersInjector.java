/*
 * Assigns five dependencies, including the StockOutListAdapter, directly to a
 * StockOutListPresenter's m-prefixed fields. StockOutListPresenterFactory.newInstance calls each
 * of these static methods once, right after constructing the presenter.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.taltezo.mvparms.towel.mvp.ui.adapter.StockOutListAdapter;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StockOutListPresenterMembersInjector implements MembersInjector<StockOutListPresenter> {
  @Override
  public void injectMembers(StockOutListPresenter instance) {
    // Members are set through the static inject methods below.
  }

  public static void injectErrorHandler(StockOutListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(StockOutListPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(StockOutListPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(StockOutListPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  /**
   * The adapter is the only screen-specific member set here. Like the others it is a plain
   * assignment with no null check, and the field must be accessible from this package for the
   * assignment to compile.
   */
  public static void injectAdapter(StockOutListPresenter instance,
      StockOutListAdapter adapter) {
    instance.mAdapter = adapter;
  }
}
