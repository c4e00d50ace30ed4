/*
 * Reads one named parameter from a link, treating '&', '#' and any later '?' after the first '?'
 * as separators.
 */
package com.tianma.tm_new_time.util;

import android.text.TextUtils;

/**
 * 网页容器用的小工具
 */
public class AppUtil {

    /**
     * 取链接中名为 name 的参数值（?、& 或 # 之后的 name=value），没有时返回 ""
     */
    public static String getValueByName(String url, String name) {
        if (TextUtils.isEmpty(url) || url.indexOf('?') < 0) {
            return "";
        }
        for (String pair : url.substring(url.indexOf('?') + 1).split("[&#?]")) {
            int eq = pair.indexOf('=');
            // Example: for "a?x=1#y=k=v", name "y" gives "k=v", because only the first '=' splits;
            // a pair with an empty name is skipped.
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return "";
    }
}
