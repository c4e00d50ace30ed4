/*
 * Keeps app-wide display settings in one lazily created in-memory instance: a tag flag, a theme
 * color string, a map from search tabs to titles, and a green bar flag behind a getter and setter.
 */
package com.pelnelix.ventures.tm_news.util;

import java.util.HashMap;

/**
 * 全局配置设置
 */
public class ConfigUtil {

    private static ConfigUtil configUtil;

    public boolean showTagGlobal = false;
    public String themeColor = "#b29CB680";
    public HashMap<String, String> searchTabTitleMap = new HashMap<>(); // 搜索结果栏目 title 映射
    private boolean showGreenBar = false;




    private ConfigUtil() {
    }

    public static ConfigUtil getInstance() {
        if (configUtil == null) {
            configUtil = new ConfigUtil();
        }
        return configUtil;
    }

    public boolean isShowGreenBar() {
        return showGreenBar;
    }

    public void setShowGreenBar(boolean showGreenBar) {
        this.showGreenBar = showGreenBar;
    }
}
