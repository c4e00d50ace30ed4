/*
 * One shared default Gson instance, used by ACache and FragmentUtil for JSON.
 */
package com.pelnelix.ventures.tm_news.util;

import com.google.gson.Gson;

/**
 * 新闻模块共用的 Gson
 */
public class GsonUtil {

    public static Gson gson = new Gson();
}
