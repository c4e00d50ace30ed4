/*
 * Lets an activity's content draw under the status bar. Before Lollipop it uses the translucent
 * flag; from Lollipop on it uses a system-drawn bar in a chosen colour.
 */
package com.pelnelix.ventures.tools;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class TMStatusBarUtil {

    /**
     * 内容延伸到状态栏下；hideStatusBarBackground 为 true 时状态栏透明
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        // setStatusBarColor does not exist below Lollipop, so only the translucent flag applies
        // and hideStatusBarBackground is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return;
        }
        // setStatusBarColor only takes effect with FLAG_TRANSLUCENT_STATUS cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so both steps must come before the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 0x33000000 is black at alpha 0x33, about 20% opacity. This dim tint is used when
        // hideStatusBarBackground is false.
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : 0x33000000);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lays content out under the visible status bar, and LAYOUT_STABLE keeps
        // the insets steady. OR-ing with the current value keeps flags that are already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
