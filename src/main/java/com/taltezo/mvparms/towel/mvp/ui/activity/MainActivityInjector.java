/*
 * Gives a MainActivity its userPresenter by asking the presenter provider once per injectMembers
 * call. It assigns the result through the static helper, which can also set a presenter built
 * elsewhere.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import com.taltezo.mvparms.towel.mvp.presenter.UserPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityInjector implements MembersInjector<MainActivity> {
  @Override
  public void injectMembers(MainActivity instance) {
    MainActivityInjector.injectUserPresenter(instance, presenterProvider.get());
  }

  private final Provider<UserPresenter> presenterProvider;

  public MainActivityInjector(Provider<UserPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectUserPresenter(MainActivity instance, UserPresenter presenter) {
    instance.userPresenter = presenter;
  }
}
