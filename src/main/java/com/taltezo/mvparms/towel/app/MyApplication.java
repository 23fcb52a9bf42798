/*
 * Application class that keeps a static handle to itself and to the current user. It starts crash
 * reporting in attachBaseContext, then sets up routing in onCreate after the base class has run.
 */
package com.taltezo.mvparms.towel.app;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.taltezo.mvparms.towel.BuildConfig;
import com.taltezo.mvparms.towel.app.acra.MailSenderFactory;
import com.taltezo.mvparms.towel.mvp.model.entity.User;

import org.acra.ACRA;
import org.acra.config.CoreConfigurationBuilder;

import timber.log.Timber;

/**
 * The application: MVPArms starts through BaseApplication (GlobalConfiguration, named in the
 * manifest), then ARouter. Holds the logged-in user that every later call sends.
 */
public class MyApplication extends BaseApplication {
  /**
   * Set when the system constructs the application, so getInstance returns null only before that.
   */
  private static MyApplication instance;

  private User user;

  public MyApplication() {
    instance = this;
  }

  public static MyApplication getInstance() {
    return instance;
  }

  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }

  @Override
  protected void attachBaseContext(Context base) {
    // ACRA starts here, ahead of onCreate, once the base context is attached.
    super.attachBaseContext(base);
    // 崩溃信息由 ACRA 收集，交给 MailSender 发邮件
    ACRA.init(this, new CoreConfigurationBuilder(this)
        .setBuildConfigClass(BuildConfig.class)
        .setReportSenderFactoryClasses(MailSenderFactory.class));
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Only debug builds plant a Timber tree and turn on ARouter logging and debug mode;
    // ARouter.init runs in every build.
    if (BuildConfig.DEBUG) {
      Timber.plant(new Timber.DebugTree());
      ARouter.openLog();
      ARouter.openDebug();
    }
    ARouter.init(this);
  }
}
