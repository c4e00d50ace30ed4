/*
 * Holds the server base URL in a static field; init fills it from resources once.
 */
package com.pelnelix.ventures.config;

import android.content.Context;

import com.pelnelix.ventures.tm_news.R;

/**
 * 服务器地址：取自字符串资源 tm_base_url（scheme://host[:port]，无结尾斜杠），测试可直接赋值覆盖
 */
public class TMServerConfig {

    public static String BASE_URL;

    public static void init(Context context) {
        // Only when unset, so a value assigned before Application.onCreate is kept.
        if (BASE_URL == null) {
            BASE_URL = context.getString(R.string.tm_base_url);
        }
    }
}
