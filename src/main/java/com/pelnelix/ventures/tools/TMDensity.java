/*
 * Converts density-independent pixels to whole pixels for the given context's screen.
 */
package com.pelnelix.ventures.tools;

import android.content.Context;

/**
 * 尺寸换算
 */
public class TMDensity {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncating rounds half up for positive values. For example, 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
