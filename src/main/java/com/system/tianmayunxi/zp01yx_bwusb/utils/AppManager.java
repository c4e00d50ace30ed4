/*
 * Keeps a static stack of activities: addActivity pushes one, and removeActivity drops the given
 * instance wherever it sits.
 */
package com.system.tianmayunxi.zp01yx_bwusb.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 社区模块的 Activity 栈
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
