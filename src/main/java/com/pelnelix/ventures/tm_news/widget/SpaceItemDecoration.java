/*
 * Sets offsets on grid cells from each item's adapter position and the span count, so every cell
 * in a row (vertical) or column (horizontal) gives up the same total width to spacing.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：同一行（竖向）或同一列（横向）的格子之间留 space，includeEdge 时四周也留
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;
    private final int orientation;

    public SpaceItemDecoration(int space, boolean includeEdge, int orientation) {
        this.space = space;
        this.includeEdge = includeEdge;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any layout manager other than GridLayoutManager counts as one span, so every item falls
        // in column 0.
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        int start;
        int end;
        int before;
        int after;
        if (includeEdge) {
            // With edges, space 30 and 3 spans give start/end of 30/10, 20/20 and 10/30 for
            // columns 0 to 2: each cell gives up 40, and every gap and both outer edges are 30.
            start = space - column * space / spanCount;
            end = (column + 1) * space / spanCount;
            before = position < spanCount ? space : 0;
            after = space;
        } else {
            // Without edges, the same numbers give 0/20, 10/10 and 20/0, so inner gaps stay 30 and
            // outer edges are 0; only items after the first spanCount positions get a leading gap.
            start = column * space / spanCount;
            end = space - (column + 1) * space / spanCount;
            before = position >= spanCount ? space : 0;
            after = 0;
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(start, before, end, after);
        } else {
            outRect.set(before, start, after, end);
        }
    }
}
