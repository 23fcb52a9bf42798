/*
 * Supplies a DyeOrderDetailActivity with its layout manager and two list adapters. injectMembers
 * calls each provider's get() once, in the order layout manager, dye message adapter, no-dye
 * message adapter. It hands each value to a static helper that assigns the matching activity
 * field; the helpers can also be called on their own with values built elsewhere.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeMessageListAdapter;
import com.taltezo.mvparms.towel.mvp.ui.adapter.NoDyeMessageListAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DyeOrderDetailActivityInjector implements MembersInjector<DyeOrderDetailActivity> {
  @Override
  public void injectMembers(DyeOrderDetailActivity instance) {
    DyeOrderDetailActivityInjector.injectLayoutManager(instance, dyeLayoutManagerProvider.get());
    DyeOrderDetailActivityInjector.injectDyeMessageAdapter(instance, dyeAdapterProvider.get());
    DyeOrderDetailActivityInjector.injectNoDyeMessageAdapter(instance, noDyeAdapterProvider.get());
  }

  /**
   * Its value lands in the activity's plain layoutManager field.
   */
  private final Provider<RecyclerView.LayoutManager> dyeLayoutManagerProvider;

  private final Provider<DyeMessageListAdapter> dyeAdapterProvider;

  private final Provider<NoDyeMessageListAdapter> noDyeAdapterProvider;

  public DyeOrderDetailActivityInjector(
      Provider<RecyclerView.LayoutManager> dyeLayoutManagerProvider,
      Provider<DyeMessageListAdapter> dyeAdapterProvider,
      Provider<NoDyeMessageListAdapter> noDyeAdapterProvider) {
    this.dyeLayoutManagerProvider = dyeLayoutManagerProvider;
    this.dyeAdapterProvider = dyeAdapterProvider;
    this.noDyeAdapterProvider = noDyeAdapterProvider;
  }

  /**
   * Each helper overwrites its field unconditionally, so injecting twice replaces the earlier
   * values and null is stored without complaint.
   */
  public static void injectLayoutManager(DyeOrderDetailActivity instance,
      RecyclerView.LayoutManager dyeLayoutManager) {
    instance.layoutManager = dyeLayoutManager;
  }

  public static void injectDyeMessageAdapter(DyeOrderDetailActivity instance,
      DyeMessageListAdapter dyeAdapter) {
    instance.dyeMessageAdapter = dyeAdapter;
  }

  public static void injectNoDyeMessageAdapter(DyeOrderDetailActivity instance,
      NoDyeMessageListAdapter noDyeAdapter) {
    instance.noDyeMessageAdapter = noDyeAdapter;
  }
}
