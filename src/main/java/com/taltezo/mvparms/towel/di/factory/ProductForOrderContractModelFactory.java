/*
 * Builds ProductForOrderContract.Model from a ProductForOrderModel. provideInstance takes one
 * model from modelProvider, passes it to ProductForOrderModule.provideProductForOrderModel, then
 * rejects a null result. The two final fields set in the constructor are the only state; get()
 * feeds them to provideInstance, and the static methods let callers supply them directly.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.ProductForOrderContract;
import com.taltezo.mvparms.towel.mvp.model.ProductForOrderModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductForOrderContractModelFactory implements Factory<ProductForOrderContract.Model> {
  private final ProductForOrderModule module;

  private final Provider<ProductForOrderModel> modelProvider;

  public ProductForOrderContractModelFactory(ProductForOrderModule module,
      Provider<ProductForOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProductForOrderContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ProductForOrderContract.Model provideInstance(ProductForOrderModule module,
      Provider<ProductForOrderModel> modelProvider) {
    // The provider is asked before the module, once per call, so each get() may see a different
    // model if the provider hands out new ones.
    return provideProductForOrderModel(module, modelProvider.get());
  }

  public static ProductForOrderContractModelFactory create(ProductForOrderModule module,
      Provider<ProductForOrderModel> modelProvider) {
    return new ProductForOrderContractModelFactory(module, modelProvider);
  }

  public static ProductForOrderContract.Model provideProductForOrderModel(
      ProductForOrderModule instance, ProductForOrderModel model) {
    return Preconditions.checkNotNull(instance.provideProductForOrderModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
