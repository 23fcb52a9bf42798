package com.taltezo.mvparms.towel.mvp.ui.widget;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.WeakHashMap;

/**
 * The loading dialog a screen shows while it waits for the server: one per screen.
 */
public class LoadingDialog {
  public static class LoadingDialogs {
    private static final WeakHashMap<Context, MaterialDialog> dialogs = new WeakHashMap<>();

    private LoadingDialogs() {}

    public static void show(Context context) {
      MaterialDialog dialog = dialogs.get(context);
      if (dialog == null) {
        dialog = new MaterialDialog.Builder(context).content("正在加载…").progress(true, 0).cancelable(false).build();
        dialogs.put(context, dialog);
      }
      dialog.show();
    }

    public static void hide(Context context) {
      MaterialDialog dialog = dialogs.remove(context);
      if (dialog != null) dialog.dismiss();
    }
  }
}
