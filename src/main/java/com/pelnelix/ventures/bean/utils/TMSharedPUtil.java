/*
 * Static accessors over one private preferences file: login state (user JSON plus a separate token
 * key), theme and title-bar colours, the base config JSON and user switches. In the code here only
 * saveTMUser and clearTMUser write; every other getter returns its default until a value is
 * stored.
 */
package com.pelnelix.ventures.bean.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.pelnelix.ventures.bean.TMBaseConfig;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tools.GsonUtil;

/**
 * 本地保存的登录信息与应用配置（SharedPreferences "tm_base"）
 */
public class TMSharedPUtil {

    private static final String SP_NAME = "tm_base";
    private static final String TOKEN = "token";
    private static final String USER = "user";
    private static final String THEME_COLOR = "theme_color";
    private static final String NIGHT_THEME_COLOR = "night_theme_color";
    private static final String TITLE_TEXT_COLOR = "title_text_color";
    private static final String TITLE_BAR_BITMAP = "title_bar_bitmap";
    private static final String TITLE_BAR_RGB_COLOR = "title_bar_rgb_color";
    private static final String BASE_CONFIG = "base_config";
    private static final String AGREE_AGREEMENT = "agree_agreement";
    private static final String PUSH = "push";
    private static final String ONLY_WIFI_LOAD = "only_wifi_load";
    private static final String LIST_VIDEO_AUTO_PLAY = "list_video_auto_play";
    private static final String FONT_SIZE = "font_size";

    /**
     * Looked up by name on each call; every accessor shares this file.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static String colorRes(Context context, int id) {
        // A resource colour as #RRGGBB with alpha dropped: 0xFF3366CC gives "#3366CC".
        return String.format("#%06X", 0xFFFFFF & context.getResources().getColor(id));
    }

    /**
     * 空串表示未登录
     */
    public static String getTMToken(Context context) {
        return sp(context).getString(TOKEN, "");
    }

    /**
     * 保存登录用户及其 token
     */
    public static void saveTMUser(Context context, TMUser user) {
        // The token goes both inside the user JSON and under its own key, so getTMToken needs no
        // parsing; a null token removes the key, which reads as logged out.
        sp(context).edit()
                .putString(USER, GsonUtil.gson.toJson(user))
                .putString(TOKEN, user.getToken())
                .apply();
    }

    /**
     * 未登录时为 null
     */
    public static TMUser getTMUser(Context context) {
        String json = sp(context).getString(USER, "");
        // A stored empty string also counts as logged out.
        return TextUtils.isEmpty(json) ? null : GsonUtil.gson.fromJson(json, TMUser.class);
    }

    /**
     * 退出登录：清除用户与 token
     */
    public static void clearTMUser(Context context) {
        // Both keys are removed together so token and user stay in step.
        sp(context).edit().remove(USER).remove(TOKEN).apply();
    }

    public static String getTMThemeColor(Context context) {
        // The default is recomputed from resources on each call.
        return sp(context).getString(THEME_COLOR, colorRes(context, R.color.tm_theme_color));
    }

    /**
     * 未设置夜间主题色时为空串
     */
    public static String getTMNightThemeColor(Context context) {
        return sp(context).getString(NIGHT_THEME_COLOR, "");
    }

    public static String getTMTitleTextColor(Context context) {
        return sp(context).getString(TITLE_TEXT_COLOR, colorRes(context, R.color.tm_title_text_color));
    }

    /**
     * 标题栏背景图（Base64 的 PNG），未设置时为 null
     */
    public static Bitmap getTMTitleBarColor(Context context) {
        String data = sp(context).getString(TITLE_BAR_BITMAP, "");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // decodeByteArray returns null when the decoded bytes are not an image.
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 标题栏背景色，未设置时为空串（使用主题色）
     */
    public static String getTMTitleBarRgbColor(Context context) {
        return sp(context).getString(TITLE_BAR_RGB_COLOR, "");
    }

    public static TMBaseConfig getTMBaseConfig(Context context) {
        // With nothing stored, "{}" parses to a config with null fields, so the result is not
        // null.
        return GsonUtil.gson.fromJson(sp(context).getString(BASE_CONFIG, "{}"), TMBaseConfig.class);
    }

    public static boolean getTMAgreeAgreement(Context context) {
        return sp(context).getBoolean(AGREE_AGREEMENT, false);
    }

    public static boolean getTMPush(Context context) {
        // Push defaults to on; the other switches default to off, and the font size to 16.
        return sp(context).getBoolean(PUSH, true);
    }

    public static boolean getTMOnlyWiFiLoad(Context context) {
        return sp(context).getBoolean(ONLY_WIFI_LOAD, false);
    }

    public static boolean getTMListVideoAutoPlay(Context context) {
        return sp(context).getBoolean(LIST_VIDEO_AUTO_PLAY, false);
    }

    public static int getTMFontSize(Context context) {
        return sp(context).getInt(FONT_SIZE, 16);
    }
}
