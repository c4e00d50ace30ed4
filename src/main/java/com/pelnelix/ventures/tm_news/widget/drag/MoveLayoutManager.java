/*
 * A grid layout manager whose vertical scrolling can be switched off and on at runtime.
 * canScrollVertically combines a flag, true by default, with the superclass answer. Horizontal
 * scrolling is left unchanged.
 */
package com.pelnelix.ventures.tm_news.widget.drag;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class MoveLayoutManager extends GridLayoutManager {
    private boolean isScrollEnabled = true;

    public MoveLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MoveLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public MoveLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // Both the flag and the grid's own orientation must allow it, so for a horizontal grid
        // this stays false whatever the flag is.
        return isScrollEnabled && super.canScrollVertically();
    }

    /**
     * RecyclerView asks canScrollVertically during touch and scroll handling, so a new value
     * applies from the next such check.
     */
    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }
}
