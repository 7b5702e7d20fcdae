/*
 * Keeps one process-wide stack of live activities so screens can be closed by class or all
 * together. finishActivity and finishAllActivity walk a copy and remove the entries themselves, so
 * a later removeActivity for an activity that has already gone finds nothing and does nothing.
 */
package com.renvodor.wenshuo.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity堆栈管理。BaseActivity在onCreate中入栈，在onDestroy中出栈。
 */
public class AppManager {
    private static final AppManager sInstance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // A copy is walked, so activities may leave the stack while this runs.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Matches the exact runtime class only, so an instance of a subclass of cls stays
            // open.
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // The stack is cleared at once rather than waiting for each activity's removeActivity
        // call.
        activityStack.clear();
    }

    /**
     * 退出应用程序：结束所有Activity
     */
    public void AppExit() {
        finishAllActivity();
    }
}
