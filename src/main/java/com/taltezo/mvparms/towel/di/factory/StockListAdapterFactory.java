/*
 * Exposes ProductForOrderModule's stock list adapter as an injectable binding; get() and the
 * static provideInstance both end in provideStockListAdapter, the only call into the module.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.ui.adapter.StockListAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the StockListAdapter that ProductForOrderModule returns from provideStockListAdapter.
 * There is no caching, so each get() calls the module again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StockListAdapterFactory implements Factory<StockListAdapter> {
  private final ProductForOrderModule module;

  public StockListAdapterFactory(ProductForOrderModule module) {
    this.module = module;
  }

  @Override
  public StockListAdapter get() {
    return provideInstance(module);
  }

  public static StockListAdapter provideInstance(ProductForOrderModule module) {
    return provideStockListAdapter(module);
  }

  // Static equivalent of the constructor; the module is stored without checks.
  public static StockListAdapterFactory create(ProductForOrderModule module) {
    return new StockListAdapterFactory(module);
  }

  public static StockListAdapter provideStockListAdapter(ProductForOrderModule instance) {
    // A null adapter throws NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(instance.provideStockListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
