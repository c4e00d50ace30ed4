/*
 * Contract for a host screen that can show or hide its title bar on request.
 */
package com.pelnelix.ventures.tools.change_activity;

/**
 * 可显示、隐藏标题栏的宿主页面
 */
public interface TitleChange {
    void showTitle();

    void hideTitle();
}
