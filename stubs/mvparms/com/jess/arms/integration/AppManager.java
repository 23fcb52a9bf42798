// Stand-in for MVPArms (not served by any registry): keeps the application, the list of live activities and the one in front.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /** Starts over for a (new) application. */
    public synchronized AppManager init(Application application) {
        mApplication = application;
        mActivities.clear();
        mCurrentActivity = null;
        return this;
    }

    public synchronized Application getApplication() {
        return mApplication;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
        clearCurrentActivity(activity);
    }

    public synchronized List<Activity> getActivityList() {
        return new ArrayList<>(mActivities);
    }

    /** The last activity created that is still alive, or null. */
    public synchronized Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public synchronized void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }

    public synchronized void clearCurrentActivity(Activity activity) {
        if (mCurrentActivity == activity) mCurrentActivity = null;
    }

    /** The resumed activity; when none is resumed, the top one. */
    public synchronized Activity getCurrentActivity() {
        return mCurrentActivity != null ? mCurrentActivity : getTopActivity();
    }
}
