/*
 * Exposes BusinessModule.getView as the BusinessContract.View binding. The module is asked on each
 * get(), and nothing is stored between calls.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.BusinessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusinessViewFactory implements Factory<BusinessContract.View> {
  private final BusinessModule module;

  public BusinessViewFactory(BusinessModule module) {
    this.module = module;
  }

  @Override
  public BusinessContract.View get() {
    return provide();
  }

  public BusinessContract.View provide() {
    return provideInstance(module);
  }

  public static BusinessContract.View provideInstance(BusinessModule module) {
    return getView(module);
  }

  public static BusinessContract.View getView(BusinessModule instance) {
    // Whatever view object the module holds is passed through unchanged. Only a null result is
    // rejected, with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BusinessViewFactory create(BusinessModule module) {
    return new BusinessViewFactory(module);
  }
}
