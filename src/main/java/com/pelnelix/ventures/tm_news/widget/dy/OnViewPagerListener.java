/*
 * Callbacks that a full-page list layout manager sends about its first layout, released pages and
 * settled pages.
 */
package com.pelnelix.ventures.tm_news.widget.dy;

/**
 * 整页滑动列表的回调：首页布局完成、离开的页面、停下选中的页面
 */
public interface OnViewPagerListener {

    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
