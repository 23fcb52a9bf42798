/*
 * Injects a DyeReceiveActivity with a layout manager and a DyeReceiveListAdapter. injectMembers
 * pulls one value from each provider, layout manager before adapter, and assigns them to the
 * activity's fields through the static helpers.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.taltezo.mvparms.towel.mvp.ui.adapter.DyeReceiveListAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DyeReceiveActivityInjector implements MembersInjector<DyeReceiveActivity> {
  @Override
  public void injectMembers(DyeReceiveActivity instance) {
    DyeReceiveActivityInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    DyeReceiveActivityInjector.injectAdapter(instance, adapterProvider.get());
  }

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<DyeReceiveListAdapter> adapterProvider;

  /**
   * Stores the providers without calling them; values are produced only inside injectMembers.
   */
  public DyeReceiveActivityInjector(Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<DyeReceiveListAdapter> adapterProvider) {
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static void injectLayoutManager(DyeReceiveActivity instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  /**
   * Plain assignment with no null check, so a later call replaces the adapter the activity already
   * holds.
   */
  public static void injectAdapter(DyeReceiveActivity instance, DyeReceiveListAdapter adapter) {
    instance.adapter = adapter;
  }
}
