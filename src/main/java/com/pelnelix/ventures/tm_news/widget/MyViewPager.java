/*
 * Lets the current news list page claim touches that land on its horizontal strips. A down event
 * there makes the pager decline to intercept, so the strip scrolls instead of the pager.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelnelix.ventures.tm_news.view.newslist.NewsListFragment;
import com.pelnelix.ventures.tm_news.view.newslist.NewsListV2Fragment;

/**
 * 首页栏目翻页：手指落在当前列表页的横向条（应用、订阅号）上时不拦截，让横向条自己滑动
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isOnHorizontalStrip(ev)) {
            // Returning false lets the touch reach the child, and otherwise paging proceeds as
            // usual.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isOnHorizontalStrip(MotionEvent ev) {
        // Only a FragmentPagerAdapter can give the page fragment. A current index past the page
        // count also falls back to normal paging.
        if (!(getAdapter() instanceof FragmentPagerAdapter) || getAdapter().getCount() <= getCurrentItem()) {
            return false;
        }
        Fragment page = ((FragmentPagerAdapter) getAdapter()).getItem(getCurrentItem());
        // Screen coordinates are passed, so the page's test must compare them with on-screen
        // positions.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        if (page instanceof NewsListV2Fragment) {
            return ((NewsListV2Fragment) page).isOnTouch(x, y, ev);
        }
        if (page instanceof NewsListFragment) {
            return ((NewsListFragment) page).isOnTouch(x, y, ev);
        }
        // Other page types never block paging.
        return false;
    }
}
