/*
 * Produces a DyeReceiveContract.Model by handing a DyeReceiveModel from a provider to the module's
 * provideDyeReceiveModel. The instance get() and provide() lead into the static
 * provideFromProvider and then provideFromModel.
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.taltezo.mvparms.towel.mvp.contract.DyeReceiveContract;
import com.taltezo.mvparms.towel.mvp.model.DyeReceiveModel;

public final class DyeReceiveContractFactory implements Factory<DyeReceiveContract.Model> {
  private final DyeReceiveModule dyeReceiveModule;

  private final Provider<DyeReceiveModel> dyeReceiveModelProvider;

  /**
   * Keeps both arguments as passed, with no null check. Problems surface on the first get().
   */
  public DyeReceiveContractFactory(DyeReceiveModule dyeReceiveModule,
      Provider<DyeReceiveModel> dyeReceiveModelProvider) {
    this.dyeReceiveModule = dyeReceiveModule;
    this.dyeReceiveModelProvider = dyeReceiveModelProvider;
  }

  @Override
  public DyeReceiveContract.Model get() {
    return provide();
  }

  public DyeReceiveContract.Model provide() {
    return provideFromProvider(dyeReceiveModule, dyeReceiveModelProvider);
  }

  /**
   * Calls get() on the model provider every time. Whether the model is shared depends on the
   * provider supplied to create().
   */
  public static DyeReceiveContract.Model provideFromProvider(DyeReceiveModule dyeReceiveModule,
      Provider<DyeReceiveModel> dyeReceiveModelProvider) {
    return provideFromModel(dyeReceiveModule, dyeReceiveModelProvider.get());
  }

  public static DyeReceiveContractFactory create(DyeReceiveModule dyeReceiveModule,
      Provider<DyeReceiveModel> dyeReceiveModelProvider) {
    return new DyeReceiveContractFactory(dyeReceiveModule, dyeReceiveModelProvider);
  }

  /**
   * Only the module's result is checked: a null return throws NullPointerException with this
   * message, and the model argument passes straight through.
   */
  public static DyeReceiveContract.Model provideFromModel(DyeReceiveModule dyeReceiveModule,
      DyeReceiveModel dyeReceiveModel) {
    return Preconditions.checkNotNull(dyeReceiveModule.provideDyeReceiveModel(dyeReceiveModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
