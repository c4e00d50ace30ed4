/*
 * Static Log.i and Log.d wrappers; String.valueOf logs a null message as the text "null".
 */
package com.pelnelix.ventures.log;

import android.util.Log;

/**
 * 日志
 */
public class TMLog {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
