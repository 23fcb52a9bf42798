/*
 * Produces OrderListContract.Model: an OrderListModel is drawn from modelProvider and passed to
 * OrderListModule.provideOrderListModel, whose non-null result is returned. The module and
 * provider are final and set once. get() reuses them, while the static provideInstance and
 * provideOrderListModel take them as arguments.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.OrderListContract;
import com.taltezo.mvparms.towel.mvp.model.OrderListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderListContractModelFactory implements Factory<OrderListContract.Model> {
  private final OrderListModule module;

  private final Provider<OrderListModel> modelProvider;

  public OrderListContractModelFactory(OrderListModule module,
      Provider<OrderListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static OrderListContract.Model provideInstance(OrderListModule module,
      Provider<OrderListModel> modelProvider) {
    // The provider runs before the module method, once per call, so a provider failure stops the
    // call before the module is reached.
    return provideOrderListModel(module, modelProvider.get());
  }

  public static OrderListContractModelFactory create(OrderListModule module,
      Provider<OrderListModel> modelProvider) {
    return new OrderListContractModelFactory(module, modelProvider);
  }

  public static OrderListContract.Model provideOrderListModel(OrderListModule instance,
      OrderListModel model) {
    // A null return is turned into NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideOrderListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
