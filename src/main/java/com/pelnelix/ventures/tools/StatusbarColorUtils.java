/*
 * Switches the status bar icons between dark and light by setting or clearing the light-status-bar
 * flag.
 */
package com.pelnelix.ventures.tools;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏图标深浅
 */
public class StatusbarColorUtils {

    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        // That flag needs API 23, so older devices are left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Reading the current flags first keeps every other system UI bit as it was.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
