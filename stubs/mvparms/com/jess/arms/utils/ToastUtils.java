// Stand-in for MVPArms (not served by any registry): a short Toast from any thread, shown on the main thread with the application's context.
package com.jess.arms.utils;

import android.app.Application;
import android.widget.Toast;
import com.jess.arms.integration.AppManager;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void toast(final String message) {
        final Application app = AppManager.getAppManager().getApplication();
        if (app == null) return;
        ArmsUtils.runOnMain(() -> Toast.makeText(app, message, Toast.LENGTH_SHORT).show());
    }
}
