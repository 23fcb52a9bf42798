/*
 * Binds the reset and ok views of a ProductForOrderActivity layout to reset() and submit() through
 * debouncing click listeners. unbind() removes both listeners, nulls the stored views and the
 * target, and throws on a second call.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltezo.mvparms.towel.R;

public final class ProductForOrderActivity_ViewBinding implements Unbinder {
  private ProductForOrderActivity target;

  private View resetView;

  private View okView;

  @UiThread
  public ProductForOrderActivity_ViewBinding(final ProductForOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from source, with the bound method named in the
    // error.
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

    // Clearing the listeners stops the views from calling into the activity after unbinding.
    resetView.setOnClickListener(null);
    resetView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
