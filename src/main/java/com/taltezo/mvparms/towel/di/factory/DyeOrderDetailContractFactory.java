package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.DyeOrderDetailContract;
import com.taltezo.mvparms.towel.mvp.model.DyeOrderDetailModel;

/**
 * Produces DyeOrderDetailContract.Model by handing a DyeOrderDetailModel to the module. Nothing is
 * cached here, so every get() asks the model provider and the module again.
 */
public final class DyeOrderDetailContractFactory implements a.a.b_2 {
  private final DyeOrderDetailModule component;

  private final javax.a.a_2<DyeOrderDetailModel> dyeOrderDetailModelProvider;

  public DyeOrderDetailContractFactory(DyeOrderDetailModule component,
      javax.a.a_2<DyeOrderDetailModel> dyeOrderDetailModelProvider) {
    this.component = component;
    this.dyeOrderDetailModelProvider = dyeOrderDetailModelProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public DyeOrderDetailContract.Model provide() {
    return provideFromProvider(component, dyeOrderDetailModelProvider);
  }

  public static DyeOrderDetailContract.Model provideFromProvider(DyeOrderDetailModule component,
      javax.a.a_2<DyeOrderDetailModel> dyeOrderDetailModelProvider) {
    return provideFromModel(component, dyeOrderDetailModelProvider.get());
  }

  public static DyeOrderDetailContractFactory create(DyeOrderDetailModule component,
      javax.a.a_2<DyeOrderDetailModel> dyeOrderDetailModelProvider) {
    return new DyeOrderDetailContractFactory(component, dyeOrderDetailModelProvider);
  }

  public static DyeOrderDetailContract.Model provideFromModel(DyeOrderDetailModule component,
      DyeOrderDetailModel dyeOrderDetailModel) {
    return a.a.e.a(component.provideDyeOrderDetailModel(dyeOrderDetailModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
