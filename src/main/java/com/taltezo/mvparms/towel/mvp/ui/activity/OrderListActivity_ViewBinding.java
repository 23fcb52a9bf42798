/*
 * Attaches a debouncing click listener to the addOrder view so taps call the OrderListActivity's
 * goToAddOrder(), and removes it in unbind().
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltezo.mvparms.towel.R;

public final class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View addOrderView;

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if addOrder is absent from source, naming goToAddOrder in the message.
    view = Utils.findRequiredView(source, R.id.addOrder, "method 'goToAddOrder'");
    addOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToAddOrder();
      }
    });
  }

  @Override
  public void unbind() {
    // Only the first unbind() succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addOrderView.setOnClickListener(null);
    addOrderView = null;
  }
}
