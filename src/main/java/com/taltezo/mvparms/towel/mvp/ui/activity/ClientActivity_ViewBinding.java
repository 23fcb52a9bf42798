/*
 * Connects the ok view in a ClientActivity layout to the activity's submit() through a debouncing
 * click listener, and removes that link on unbind(), which may run only once.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltezo.mvparms.towel.R;

public final class ClientActivity_ViewBinding implements Unbinder {
  private ClientActivity target;

  private View okView;

  @UiThread
  public ClientActivity_ViewBinding(final ClientActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if ok is missing from source; the string names the bound method in
    // that error.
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
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
