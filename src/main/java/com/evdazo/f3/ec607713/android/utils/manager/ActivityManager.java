/*
 * Keeps a process-wide list of open activities, filled by putActivity and emptied by
 * removeActivity, and exit() finishes all of them at once. Access to the list is guarded by the
 * instance lock.
 */
package com.evdazo.f3.ec607713.android.utils.manager;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈：BaseActivity 创建时放入、销毁时移除；exit() 关闭栈中所有页面
 */
public class ActivityManager {

    private static ActivityManager sActivityManager;

    private final List<Activity> mActivities = new ArrayList<Activity>();

    private ActivityManager() {
    }

    /**
     * 全局唯一的管理器；context 不保存
     */
    public static synchronized ActivityManager getActivityManager(Context context) {
        if (sActivityManager == null) {
            sActivityManager = new ActivityManager();
        }
        return sActivityManager;
    }

    public synchronized void putActivity(Activity activity) {
        // Adding the same activity twice keeps one entry.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public synchronized int getActivityCount() {
        return mActivities.size();
    }

    /**
     * 关闭栈中所有页面并清空栈
     */
    public void exit() {
        List<Activity> activities;
        synchronized (this) {
            // Copies and clears under the lock, then finishes outside it. removeActivity calls
            // made as pages close therefore neither wait on the lock nor change the list being
            // walked.
            activities = new ArrayList<Activity>(mActivities);
            mActivities.clear();
        }
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
