/*
 * Shows short toasts from anywhere using the application context stored by init, so init must run
 * before the first show.
 */
package com.pelnelix.ventures.widget.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 全局提示，须先以应用上下文调用 init
 */
public class TMToast {

    private static Context appContext;

    public static void init(Context context) {
        // Only the application context is kept, so this static field never holds an activity.
        appContext = context.getApplicationContext();
    }

    public static void show(String msg) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }
}
