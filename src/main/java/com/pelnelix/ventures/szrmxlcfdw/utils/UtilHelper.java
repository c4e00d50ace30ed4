/*
 * Static helpers for click throttling and for hiding the soft keyboard when a touch lands outside
 * an EditText. isFastClick keeps the time of the previous call in one static field that every
 * caller shares.
 */
package com.pelnelix.ventures.szrmxlcfdw.utils;

import android.app.Activity;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 常用工具类
 */
public class UtilHelper {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Time of the previous isFastClick call in milliseconds, 0 until the first call.
     */
    private static long lastClickTime;

    // 距上次点击已超过间隔（且此前点击过）时返回true
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        // Returns true only when there was an earlier call and at least 1000 ms have passed since
        // it. The very first call returns false, and so does a call 400 ms after the last one.
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME && lastClickTime > 0) {
            flag = true;
        }
        // Updated on every call, so a rapid series of taps keeps moving the window forward.
        lastClickTime = currentClickTime;
        return flag;
    }

    //隐藏软键盘
    public static void hideKeyboard(MotionEvent event, View view, Activity activity) {
        // Any failure, such as a null event or activity, is caught and only printed.
        try {
            if (view != null && view instanceof EditText) {
                int[] location = {0, 0};
                view.getLocationInWindow(location);
                // Bounds of the view, built from its window location plus its width and height.
                int left = location[0], top = location[1], right = left
                        + view.getWidth(), bootom = top + view.getHeight();
                if (event.getRawX() < left || event.getRawX() > right
                        || event.getY() < top || event.getRawY() > bootom) {
                    // 隐藏键盘
                    IBinder token = view.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) activity
                            .getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
                    inputMethodManager.hideSoftInputFromWindow(token,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
