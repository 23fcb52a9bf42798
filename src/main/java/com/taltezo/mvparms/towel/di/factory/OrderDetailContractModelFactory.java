/*
 * Builds OrderDetailContract.Model from an OrderDetailModel. get() calls provideInstance with the
 * stored module and provider; provideInstance draws one model, gives it to
 * OrderDetailModule.provideOrderDetailModel, then rejects a null result. The factory caches
 * nothing between calls.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.OrderDetailContract;
import com.taltezo.mvparms.towel.mvp.model.OrderDetailModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailContractModelFactory implements Factory<OrderDetailContract.Model> {
  private final OrderDetailModule module;

  // Supplies the concrete model argument; it is dereferenced on every get(), so a null provider
  // fails there rather than in the constructor.
  private final Provider<OrderDetailModel> modelProvider;

  public OrderDetailContractModelFactory(OrderDetailModule module,
      Provider<OrderDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static OrderDetailContract.Model provideInstance(OrderDetailModule module,
      Provider<OrderDetailModel> modelProvider) {
    return provideOrderDetailModel(module, modelProvider.get());
  }

  public static OrderDetailContractModelFactory create(OrderDetailModule module,
      Provider<OrderDetailModel> modelProvider) {
    return new OrderDetailContractModelFactory(module, modelProvider);
  }

  public static OrderDetailContract.Model provideOrderDetailModel(OrderDetailModule instance,
      OrderDetailModel model) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideOrderDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
