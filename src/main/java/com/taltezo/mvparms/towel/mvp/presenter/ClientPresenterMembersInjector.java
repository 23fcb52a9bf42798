/*
 * Assigns four fields of a ClientPresenter directly, one static method per field, and
 * ClientPresenterFactory calls them right after construction.
 */
package com.taltezo.mvparms.towel.mvp.presenter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * injectMembers does nothing, so code that relies on it alone gets a ClientPresenter whose four
 * fields stay unchanged.
 */
public final class ClientPresenterMembersInjector implements MembersInjector<ClientPresenter> {
  @Override
  public void injectMembers(ClientPresenter instance) {
    // Members are set through the static inject methods below.
  }

  /**
   * No null check is made, so passing null stores null.
   */
  public static void injectMErrorHandler(ClientPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ClientPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ClientPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ClientPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
