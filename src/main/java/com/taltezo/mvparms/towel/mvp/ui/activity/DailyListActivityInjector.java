/*
 * Fills a DailyListActivity's layoutManager and adapter fields from two providers. injectMembers
 * asks each provider once per call, layout manager first, and the static helpers write the values
 * directly into the activity's fields.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.taltezo.mvparms.towel.mvp.ui.adapter.DailyListAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DailyListActivityInjector implements MembersInjector<DailyListActivity> {
  @Override
  public void injectMembers(DailyListActivity instance) {
    DailyListActivityInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    DailyListActivityInjector.injectAdapter(instance, adapterProvider.get());
  }

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<DailyListAdapter> adapterProvider;

  public DailyListActivityInjector(Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<DailyListAdapter> adapterProvider) {
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static and a plain field write, so a value can be set without a provider; nothing is checked,
   * and null is stored as given.
   */
  public static void injectLayoutManager(DailyListActivity instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(DailyListActivity instance, DailyListAdapter adapter) {
    instance.adapter = adapter;
  }
}
