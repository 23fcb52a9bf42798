/*
 * Binds two buttons of a DailyEntryActivity layout, submitPlan to submitPlan() and reset to
 * reset(), each through a debouncing click listener. unbind() clears both listeners and all stored
 * references, and can succeed only once.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltezo.mvparms.towel.R;

public final class DailyEntryActivity_ViewBinding implements Unbinder {
  private DailyEntryActivity target;

  private View productionOkView;

  private View productionResetView;

  @UiThread
  public DailyEntryActivity_ViewBinding(final DailyEntryActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if their id is absent from source, so the layout must contain submitPlan
    // and reset.
    view = Utils.findRequiredView(source, R.id.submitPlan, "method 'submitPlan'");
    productionOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'reset'");
    productionResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reset();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    productionOkView.setOnClickListener(null);
    productionOkView = null;
    productionResetView.setOnClickListener(null);
    productionResetView = null;
  }
}
