/*
 * Makes the status bar translucent for a news activity by handing both arguments straight to the
 * shared status bar tool, with no logic of its own.
 */
package com.pelnelix.ventures.tm_news.util;

import android.app.Activity;

import com.pelnelix.ventures.tools.TMStatusBarUtil;

/**
 * 新闻模块的沉浸式状态栏
 */
public class StatusBarUtilA {

    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        TMStatusBarUtil.translucentStatusBar(activity, hideStatusBarBackground);
    }
}
