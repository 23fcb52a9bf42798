package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.DyeOrderListContract;
import com.taltezo.mvparms.towel.mvp.model.DyeOrderListModel;

/**
 * Produces DyeOrderListContract.Model from a DyeOrderListModel. provide() pulls a fresh value from
 * the model provider on every call, so any sharing of instances has to come from that provider.
 */
public final class DyeOrderListContractFactory implements a.a.b_2 {
  private final DyeOrderListModule dyeOrderListModule;

  private final javax.a.a_2<DyeOrderListModel> dyeOrderListModelProvider;

  public DyeOrderListContractFactory(DyeOrderListModule dyeOrderListModule,
      javax.a.a_2<DyeOrderListModel> dyeOrderListModelProvider) {
    this.dyeOrderListModule = dyeOrderListModule;
    this.dyeOrderListModelProvider = dyeOrderListModelProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public DyeOrderListContract.Model provide() {
    return provideFromProvider(dyeOrderListModule, dyeOrderListModelProvider);
  }

  public static DyeOrderListContract.Model provideFromProvider(DyeOrderListModule dyeOrderListModule,
      javax.a.a_2<DyeOrderListModel> dyeOrderListModelProvider) {
    return provideFromModel(dyeOrderListModule, dyeOrderListModelProvider.get());
  }

  public static DyeOrderListContractFactory create(DyeOrderListModule dyeOrderListModule,
      javax.a.a_2<DyeOrderListModel> dyeOrderListModelProvider) {
    return new DyeOrderListContractFactory(dyeOrderListModule, dyeOrderListModelProvider);
  }

  public static DyeOrderListContract.Model provideFromModel(DyeOrderListModule dyeOrderListModule,
      DyeOrderListModel dyeOrderListModel) {
    return a.a.e.a(dyeOrderListModule.provideDyeOrderModel(dyeOrderListModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
