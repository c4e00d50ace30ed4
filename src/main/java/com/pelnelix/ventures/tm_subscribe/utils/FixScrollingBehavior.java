/*
 * Extends the app bar scrolling behavior so that the scrolling child's bottom padding follows how
 * far the app bar can still move. On each dependency change it first applies the superclass
 * positioning, then recomputes the padding. It reports a change whenever either step altered the
 * child.
 */
package com.pelnelix.ventures.tm_subscribe.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public FixScrollingBehavior() {
    }

    public FixScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (appBarLayout == null) {
            // The first dependency seen is cached and cast to AppBarLayout, and later calls reuse
            // that cached instance.
            appBarLayout = (AppBarLayout) dependency;
        }

        boolean scrolled = super.onDependentViewChanged(parent, child, dependency);
        // Check if padding has changed
        int newPadding = calculateBottomPadding(appBarLayout);
        boolean paddingChanged = newPadding != child.getPaddingBottom();
        if (paddingChanged) {
            child.setPadding(child.getPaddingLeft(),
                    child.getPaddingTop(),
                    child.getPaddingRight(),
                    newPadding);
            child.requestLayout();
        }

        return paddingChanged || scrolled;
    }

    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        // Example: with a scroll range of 200 and a top of 0 (expanded), the padding is 200. Fully
        // collapsed, the top is -200, so the padding is 0.
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }
}
