/*
 * Holds the app's theme and title bar colors in one lazily created shared instance.
 * initTMConfigColors first sets built-in defaults, then overrides them with any values stored
 * through TMSharedPUtil. Until it is called, the getters return 0 or null.
 */
package com.pelnelix.ventures.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.pelnelix.ventures.bean.utils.TMSharedPUtil;

public class TMColorUtil {

    static TMColorUtil instance;

    private int tmThemeColor;//应用主题色
    private int tmNightThemeColor;//夜间模式的应用主题色
    private Bitmap tmTitleBarBgBitmap;//应用的标题栏背景
    private int tmTitleBarColor;//应用的标题栏背景颜色
    private int tmTitleBarTextColor;

    /**
     * Created on the first call and reused afterward; the check is not synchronized.
     */
    public static TMColorUtil getInstance() {
        if (instance == null) {
            instance = new TMColorUtil();
        }
        return instance;
    }

    /**
     * 读取本地存储的应用配置：主题颜色
     */
    public void initTMConfigColors(Context context) {
        // Defaults are reset before any stored value is read, so each call starts fresh and a
        // missing stored value falls back to these.
        tmThemeColor = Color.parseColor("#FF0000");
        tmNightThemeColor = Color.parseColor("#FF0000");
        tmTitleBarBgBitmap = null;
        tmTitleBarColor = Color.parseColor("#FF0000");
        tmTitleBarTextColor = Color.parseColor("#FFFFFF");

        //应用的主题色
        String themeColor = TMSharedPUtil.getTMThemeColor(context);
        if (!TextUtils.isEmpty(themeColor)) {
            tmThemeColor = transformColor(themeColor);
        }
        //夜间模式的主题色
        String nightThemeColor = TMSharedPUtil.getTMNightThemeColor(context);
        if (!TextUtils.isEmpty(nightThemeColor)) {
            tmNightThemeColor = transformColor(nightThemeColor);
        }
        //设置应用的标题栏背景
        tmTitleBarBgBitmap = TMSharedPUtil.getTMTitleBarColor(context);
        //设置应用标题栏的背景色
        if (!TextUtils.isEmpty(TMSharedPUtil.getTMTitleBarRgbColor(context))) {
            tmTitleBarColor = transformColor(TMSharedPUtil.getTMTitleBarRgbColor(context));
        } else {
            // With no stored title bar color, the title bar follows the theme color, either the
            // stored one or the default.
            tmTitleBarColor = tmThemeColor;
        }
        String titleTextColor = TMSharedPUtil.getTMTitleTextColor(context);
        if (!TextUtils.isEmpty(titleTextColor)) {
            tmTitleBarTextColor = transformColor(titleTextColor);
        }
    }


    /**
     * 将颜色字符串转换为颜色值，格式不符时返回 -1
     */
    public int transformColor(String color) {
        // Example: "FF0000" gains a "#" and becomes "#FF0000". That is 7 characters, so it is
        // parsed as RGB. "80FF0000" becomes 9 characters and is parsed as ARGB. "#FFF" has 4
        // characters and returns -1.
        if (TextUtils.isEmpty(color)) {
            return -1;
        }
        if (!color.startsWith("#")) {
            color = "#" + color;
        }
        // Only the length is checked here. A string of the right length with non-hex characters
        // makes Color.parseColor throw IllegalArgumentException, which is not caught.
        if (color.length() == 7 || color.length() == 9) {
            return Color.parseColor(color);//分别是RGB和ARGB
        }
        return -1;
    }

    /**
     * 获取应用的标题栏类型：1.图片背景标题栏  2.纯色背景标题栏
     */
    public int getTitleBarBgType() {
        // Returns 1 when a background bitmap was loaded and 2 otherwise, following the numbering
        // in the comment above.
        return tmTitleBarBgBitmap != null ? 1 : 2;
    }

    public int getThemeColor() {
        return tmThemeColor;
    }

    public int getNightThemeColor() {
        return tmNightThemeColor;
    }

    public Bitmap getTitleBarBgBitmap() {
        return tmTitleBarBgBitmap;
    }

    public int getTitleBarColor() {
        return tmTitleBarColor;
    }

    public int getTitleBarTextColor() {
        return tmTitleBarTextColor;
    }
}
