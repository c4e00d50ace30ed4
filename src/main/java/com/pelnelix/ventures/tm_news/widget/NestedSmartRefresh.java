/*
 * Adds no behaviour to SmartRefreshLayout and offers only the two constructors used from code and
 * from layout XML.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 热榜翻页列表外层的刷新布局
 */
public class NestedSmartRefresh extends SmartRefreshLayout {

    public NestedSmartRefresh(Context context) {
        super(context);
    }

    public NestedSmartRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
