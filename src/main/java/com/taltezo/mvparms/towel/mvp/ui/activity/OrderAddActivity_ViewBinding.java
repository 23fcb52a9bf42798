/*
 * Binds the reset and ok views of an OrderAddActivity layout to reset() and submit() with
 * debouncing click listeners. unbind() detaches both and clears the references, and throws if it
 * has already run.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltezo.mvparms.towel.R;

public final class OrderAddActivity_ViewBinding implements Unbinder {
  private OrderAddActivity target;

  private View resetView;

  private View okView;

  @UiThread
  public OrderAddActivity_ViewBinding(final OrderAddActivity target, View source) {
    this.target = target;

    View view;
    // Both ids must exist in source or the lookup throws, naming the bound method.
    view = Utils.findRequiredView(source, R.id.reset, "method 'reset'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'submit'");
    okView = view;
    // Taps that arrive before the debouncing listener re-enables clicks are dropped, so a quick
    // double tap calls submit() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    resetView.setOnClickListener(null);
    resetView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
