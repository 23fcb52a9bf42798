/*
 * Produces StockOutListContract.Model. A StockOutListModel is taken from its provider and passed
 * to StockOutListModule.provideStockOutListModel, whose result is null-checked and returned. The
 * path is get(), provide(), provideInstance(), then provideStockOutListModel(). Because nothing is
 * cached, both the provider and the module are consulted again on every request.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.StockOutListContract;
import com.taltezo.mvparms.towel.mvp.model.StockOutListModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StockOutListContractModelFactory implements Factory<StockOutListContract.Model> {
  private final StockOutListModule module;

  /**
   * Held unresolved; construction never calls get() on it.
   */
  private final Provider<StockOutListModel> modelProvider;

  public StockOutListContractModelFactory(StockOutListModule module,
      Provider<StockOutListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StockOutListContract.Model get() {
    return provide();
  }

  public StockOutListContract.Model provide() {
    return provideInstance(module, modelProvider);
  }

  public static StockOutListContract.Model provideInstance(StockOutListModule module,
      Provider<StockOutListModel> modelProvider) {
    // The model is fetched before the module is asked, so if the provider throws, the module
    // method never runs.
    return provideStockOutListModel(module, modelProvider.get());
  }

  public static StockOutListContract.Model provideStockOutListModel(StockOutListModule instance,
      StockOutListModel model) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStockOutListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StockOutListContractModelFactory create(StockOutListModule module,
      Provider<StockOutListModel> modelProvider) {
    return new StockOutListContractModelFactory(module, modelProvider);
  }
}
