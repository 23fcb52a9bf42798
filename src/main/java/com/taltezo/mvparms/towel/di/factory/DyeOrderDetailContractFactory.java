/*
 * Turns a DyeOrderDetailModel into a DyeOrderDetailContract.Model through the module's
 * provideDyeOrderDetailModel. get() and provide() run the static chain of provideFromProvider and
 * then provideFromModel. The instance path and the static entry points therefore share one code
 * path.
 */
package com.taltezo.mvparms.towel.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.taltezo.mvparms.towel.mvp.contract.DyeOrderDetailContract;
import com.taltezo.mvparms.towel.mvp.model.DyeOrderDetailModel;

public final class DyeOrderDetailContractFactory implements Factory<DyeOrderDetailContract.Model> {
  private final DyeOrderDetailModule component;

  private final Provider<DyeOrderDetailModel> dyeOrderDetailModelProvider;

  public DyeOrderDetailContractFactory(DyeOrderDetailModule component,
      Provider<DyeOrderDetailModel> dyeOrderDetailModelProvider) {
    this.component = component;
    this.dyeOrderDetailModelProvider = dyeOrderDetailModelProvider;
  }

  @Override
  public DyeOrderDetailContract.Model get() {
    return provide();
  }

  public DyeOrderDetailContract.Model provide() {
    return provideFromProvider(component, dyeOrderDetailModelProvider);
  }

  /**
   * Calls get() on the model provider on every use. Whether the same model comes back depends on
   * the provider passed to create().
   */
  public static DyeOrderDetailContract.Model provideFromProvider(DyeOrderDetailModule component,
      Provider<DyeOrderDetailModel> dyeOrderDetailModelProvider) {
    return provideFromModel(component, dyeOrderDetailModelProvider.get());
  }

  /**
   * Stores both arguments as given without checking them. A null module or provider fails only
   * when get() first runs.
   */
  public static DyeOrderDetailContractFactory create(DyeOrderDetailModule component,
      Provider<DyeOrderDetailModel> dyeOrderDetailModelProvider) {
    return new DyeOrderDetailContractFactory(component, dyeOrderDetailModelProvider);
  }

  /**
   * Only the module's result is null-checked: a null return throws NullPointerException with this
   * message. The model argument is passed on without a check here.
   */
  public static DyeOrderDetailContract.Model provideFromModel(DyeOrderDetailModule component,
      DyeOrderDetailModel dyeOrderDetailModel) {
    return Preconditions.checkNotNull(component.provideDyeOrderDetailModel(dyeOrderDetailModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
