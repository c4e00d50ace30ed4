/*
 * Spaces a two-column staggered grid. Every item gets 5dp above and below. Items in a single span
 * get 15dp on their outer side and 5dp on their inner side, so the middle gap adds up to 10dp.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelnelix.ventures.tools.TMDensity;

/**
 * 两列瀑布流的间距：外侧 15dp，中缝 10dp（列宽按 (屏宽 - 40dp) / 2 算），上下 5dp
 */
public class SubscribeWaterFallItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int outer = TMDensity.dipToPx(view.getContext(), 15);
        int inner = TMDensity.dipToPx(view.getContext(), 5);
        outRect.top = TMDensity.dipToPx(view.getContext(), 5);
        outRect.bottom = outRect.top;
        // Items whose params are not staggered-grid params, and full-span items, keep only the top
        // and bottom offsets.
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (lp.isFullSpan()) {
                return;
            }
            // Span index 0 is the left column; any other index is treated as the right column.
            if (lp.getSpanIndex() == 0) {
                outRect.left = outer;
                outRect.right = inner;
            } else {
                outRect.left = inner;
                outRect.right = outer;
            }
        }
    }
}
