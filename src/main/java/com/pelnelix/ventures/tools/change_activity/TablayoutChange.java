package com.pelnelix.ventures.tools.change_activity;

/**
 * 标记带底部标签栏的宿主页面
 */
public interface TablayoutChange {
}
