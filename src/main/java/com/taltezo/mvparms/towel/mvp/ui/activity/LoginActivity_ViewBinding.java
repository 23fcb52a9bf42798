/*
 * Wires a LoginActivity's layout: clicks on login and loginRegister call login() and register()
 * through debouncing listeners, and every text change in loginAccount or loginPassword calls
 * validate(). The watchers are kept in fields because removeTextChangedListener needs the same
 * instance that was added. unbind() removes them and the click listeners, then nulls every
 * reference, and may run only once.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltezo.mvparms.towel.R;

public final class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginView;

  private View registerView;

  private View accountView;

  private TextWatcher accountTextWatcher;

  private View passwordView;

  private TextWatcher passwordTextWatcher;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login, "method 'login'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginRegister, "method 'register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
    // The cast below needs loginAccount to be a TextView or a subclass of it; any other view type
    // throws ClassCastException.
    view = Utils.findRequiredView(source, R.id.loginAccount, "method 'validate'");
    accountView = view;
    accountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // validate() runs on every edit because it is called from onTextChanged, while the other
        // two callbacks do nothing.
        target.validate();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(accountTextWatcher);
    // Both fields share validate(), so the check sees changes to either input.
    view = Utils.findRequiredView(source, R.id.loginPassword, "method 'validate'");
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.validate();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
  }

  @Override
  public void unbind() {
    // Clearing target first makes any repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    ((TextView) accountView).removeTextChangedListener(accountTextWatcher);
    // The watcher reference is dropped only after removeTextChangedListener, which needs the same
    // instance that was added.
    accountTextWatcher = null;
    accountView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
  }
}
