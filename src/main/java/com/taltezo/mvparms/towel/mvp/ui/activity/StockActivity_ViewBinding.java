/*
 * Connects the verifyLayout view of a StockActivity to showVerifyDialog() with a debouncing click
 * listener. unbind() removes the listener and clears both references, and can succeed only once.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltezo.mvparms.towel.R;

public final class StockActivity_ViewBinding implements Unbinder {
  private StockActivity target;

  private View verifyLayoutView;

  @UiThread
  public StockActivity_ViewBinding(final StockActivity target, View source) {
    this.target = target;

    View view;
    // Throws if verifyLayout is absent from source; the string names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.verifyLayout, "method 'showVerifyDialog'");
    verifyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showVerifyDialog();
      }
    });
  }

  @Override
  public void unbind() {
    // A repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    verifyLayoutView.setOnClickListener(null);
    verifyLayoutView = null;
  }
}
