/*
 * Converts dp to pixels, rounding to the nearest pixel: 15dp at density 1.5 is 22.5, plus 0.5 is
 * 23.0, which truncates to 23.
 */
package com.pelnelix.ventures.tm_subscribe.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class SizeUtils {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
