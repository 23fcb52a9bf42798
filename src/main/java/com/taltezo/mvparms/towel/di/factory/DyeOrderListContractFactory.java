/*
 * Builds a DyeOrderListContract.Model by taking a DyeOrderListModel from a provider and passing it
 * to the module's provideDyeOrderModel. get() delegates to provide(), which runs the static
 * provideFromProvider and then provideFromModel.
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.taltezo.mvparms.towel.mvp.contract.DyeOrderListContract;
import com.taltezo.mvparms.towel.mvp.model.DyeOrderListModel;

public final class DyeOrderListContractFactory implements Factory<DyeOrderListContract.Model> {
  private final DyeOrderListModule dyeOrderListModule;

  private final Provider<DyeOrderListModel> dyeOrderListModelProvider;

  /**
   * Both references are stored unchecked. A null argument only shows up as an exception once get()
   * is called.
   */
  public DyeOrderListContractFactory(DyeOrderListModule dyeOrderListModule,
      Provider<DyeOrderListModel> dyeOrderListModelProvider) {
    this.dyeOrderListModule = dyeOrderListModule;
    this.dyeOrderListModelProvider = dyeOrderListModelProvider;
  }

  @Override
  public DyeOrderListContract.Model get() {
    return provide();
  }

  public DyeOrderListContract.Model provide() {
    return provideFromProvider(dyeOrderListModule, dyeOrderListModelProvider);
  }

  /**
   * Fetches the model from the provider on every call. Any reuse of one model comes from the
   * provider given to create(), not from this class.
   */
  public static DyeOrderListContract.Model provideFromProvider(DyeOrderListModule dyeOrderListModule,
      Provider<DyeOrderListModel> dyeOrderListModelProvider) {
    return provideFromModel(dyeOrderListModule, dyeOrderListModelProvider.get());
  }

  public static DyeOrderListContractFactory create(DyeOrderListModule dyeOrderListModule,
      Provider<DyeOrderListModel> dyeOrderListModelProvider) {
    return new DyeOrderListContractFactory(dyeOrderListModule, dyeOrderListModelProvider);
  }

  /**
   * The static end of the chain, usable with a model in hand. Only the module's return value is
   * null-checked, and a null result throws NullPointerException.
   */
  public static DyeOrderListContract.Model provideFromModel(DyeOrderListModule dyeOrderListModule,
      DyeOrderListModel dyeOrderListModel) {
    return Preconditions.checkNotNull(dyeOrderListModule.provideDyeOrderModel(dyeOrderListModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
