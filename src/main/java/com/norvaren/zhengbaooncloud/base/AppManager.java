/*
 * Tracks open activities in a static stack so they can be finished singly, by class or all at
 * once. Callers add an activity when it is created, and finishing through this class also removes
 * it. The singleton is created on the first getAppManager call; the stack is static, so it is
 * shared by every caller.
 */
package com.norvaren.zhengbaooncloud.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Keeps the open screens, so a log-out or a finished flow can close them.
 */
public class AppManager {

    private static Stack<Activity> activityStack = new Stack<Activity>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        // Stack.add appends even if the activity is already present, and remove takes out only the
        // first match.
        activityStack.add(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // Skips finish() for an activity that is already closing, for example when this is
            // called from its own onDestroy.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy, because finishActivity removes entries from activityStack and changing
        // the stack during iteration would throw ConcurrentModificationException.
        List<Activity> list = new ArrayList<Activity>(activityStack);
        for (Activity activity : list) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        List<Activity> list = new ArrayList<Activity>(activityStack);
        // Cleared before finishing, so activities that remove themselves while closing find
        // nothing left to remove.
        activityStack.clear();
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
