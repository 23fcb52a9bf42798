/*
 * Fills a StockActivity's layoutManager, stockListAdapter and verifyListAdapter fields.
 * injectMembers asks each provider once, in that order, and passes each value to a static helper
 * that assigns the field directly. The presenter factory also takes StockListAdapter and
 * VerifyListAdapter providers, so whether the activity and its presenter hold the same adapter
 * objects depends on the providers supplied to each.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.taltezo.mvparms.towel.mvp.ui.adapter.StockListAdapter;
import com.taltezo.mvparms.towel.mvp.ui.adapter.VerifyListAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockActivityInjector implements MembersInjector<StockActivity> {
  @Override
  public void injectMembers(StockActivity instance) {
    StockActivityInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    StockActivityInjector.injectStockListAdapter(instance, stockListAdapterProvider.get());
    StockActivityInjector.injectVerifyListAdapter(instance, verifyListAdapterProvider.get());
  }

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<StockListAdapter> stockListAdapterProvider;

  private final Provider<VerifyListAdapter> verifyListAdapterProvider;

  /**
   * Providers are stored only; none is asked for a value before injectMembers runs.
   */
  public StockActivityInjector(Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<StockListAdapter> stockListAdapterProvider,
      Provider<VerifyListAdapter> verifyListAdapterProvider) {
    this.layoutManagerProvider = layoutManagerProvider;
    this.stockListAdapterProvider = stockListAdapterProvider;
    this.verifyListAdapterProvider = verifyListAdapterProvider;
  }

  public static void injectLayoutManager(StockActivity instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectStockListAdapter(StockActivity instance,
      StockListAdapter stockListAdapter) {
    instance.stockListAdapter = stockListAdapter;
  }

  /**
   * Replaces any earlier adapter and accepts null, like the other helpers.
   */
  public static void injectVerifyListAdapter(StockActivity instance,
      VerifyListAdapter verifyListAdapter) {
    instance.verifyListAdapter = verifyListAdapter;
  }
}
