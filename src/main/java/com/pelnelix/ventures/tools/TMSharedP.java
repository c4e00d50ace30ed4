/*
 * Reads and writes single string values in a private SharedPreferences file whose name the caller
 * supplies.
 */
package com.pelnelix.ventures.tools;

import android.content.Context;

/**
 * 按文件名存取字符串的 SharedPreferences
 */
public class TMSharedP {

    public static String getString(Context context, String spName, String key) {
        // A missing key gives the empty string, not null.
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String spName, String key, String value) {
        // apply writes to disk asynchronously, but an immediate getString already sees the new
        // value.
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
