/*
 * Gives screen measurements in pixels: the display width and the system status bar height, with 0
 * returned when that height isn't available.
 */
package com.pelnelix.ventures.tm_news.util;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The system dimension is looked up by name, and an id of 0 means it wasn't found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
