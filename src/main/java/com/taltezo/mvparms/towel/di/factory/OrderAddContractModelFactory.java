/*
 * Produces OrderAddContract.Model: provideInstance takes an OrderAddModel from modelProvider and
 * passes it to OrderAddModule.provideOrderAddModel, whose result must be non-null. get() uses the
 * stored module and provider, while the static methods accept them as arguments.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.OrderAddContract;
import com.taltezo.mvparms.towel.mvp.model.OrderAddModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderAddContractModelFactory implements Factory<OrderAddContract.Model> {
  private final OrderAddModule module;

  private final Provider<OrderAddModel> modelProvider;

  public OrderAddContractModelFactory(OrderAddModule module, Provider<OrderAddModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderAddContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static OrderAddContract.Model provideInstance(OrderAddModule module,
      Provider<OrderAddModel> modelProvider) {
    // Asking the provider on every call means this factory keeps no model of its own; any reuse
    // comes from the provider or the module.
    return provideOrderAddModel(module, modelProvider.get());
  }

  public static OrderAddContractModelFactory create(OrderAddModule module,
      Provider<OrderAddModel> modelProvider) {
    return new OrderAddContractModelFactory(module, modelProvider);
  }

  public static OrderAddContract.Model provideOrderAddModel(OrderAddModule instance,
      OrderAddModel model) {
    // Null here raises NullPointerException.
    return Preconditions.checkNotNull(instance.provideOrderAddModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
