/*
 * Reads two device values through a Context: the secure Android ID and the display metrics of the
 * context's resources.
 */
package com.pelnelix.ventures.tools;

import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * 设备信息
 */
public class TMAndroid {

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ID becomes the empty string, so callers never get null here.
        return id == null ? "" : id;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
