/*
 * Reads one value from the module's private preference file and picks the typed getter from the
 * default's class. Integer, Boolean, Long and Float each have their own getter, and anything else,
 * including null, reads a String.
 */
package com.system.tianmayunxi.zp01yx_bwusb.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 社区模块的 SharedPreferences 读取；类型由默认值决定
 */
public class SPUtils {

    private static final String FILE_NAME = "zp01yx_bwusb";

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // A default that is neither null nor a String throws ClassCastException on this cast.
        return sp.getString(key, (String) defaultObject);
    }
}
