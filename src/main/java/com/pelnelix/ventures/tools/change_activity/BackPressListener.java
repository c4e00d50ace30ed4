package com.pelnelix.ventures.tools.change_activity;

/**
 * 页面返回键交给内容处理，返回 true 表示已处理
 */
public interface BackPressListener {
    boolean onBackPress();
}
