/* Stand-in for GcsSloop pagerlayoutmanager (JCenter, not served): lays items out in pages of rows x columns,
   row by row inside a page, pages side by side (HORIZONTAL) or stacked (VERTICAL); reports page count and the
   page that comes to rest. */
package com.gcssloop.widget;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int rows;
    private final int columns;
    private final int orientation;
    private int offset;
    private int pageCount = -1;
    private int pageIndex = -1;
    private PageListener pageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
        pageCount = -1;
        pageIndex = -1;
        notifyPages();
    }

    int perPage() {
        return rows * columns;
    }

    /** Width (HORIZONTAL) or height (VERTICAL) of one page. */
    int pageLength() {
        return orientation == HORIZONTAL ? getWidth() : getHeight();
    }

    int offset() {
        return offset;
    }

    int pages() {
        return (getItemCount() + perPage() - 1) / perPage();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation != HORIZONTAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        offset = Math.max(0, Math.min(offset, (pages() - 1) * pageLength()));
        fill(recycler);
        notifyPages();
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int cellWidth = getWidth() / columns;
        int cellHeight = getHeight() / rows;
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / perPage();
            int left = (i % columns) * cellWidth;
            int top = (i % perPage() / columns) * cellHeight;
            if (orientation == HORIZONTAL) {
                left += page * getWidth() - offset;
            } else {
                top += page * getHeight() - offset;
            }
            if (left + cellWidth <= 0 || left >= getWidth() || top + cellHeight <= 0 || top >= getHeight()) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            child.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
            layoutDecorated(child, left, top, left + cellWidth, top + cellHeight);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int target = Math.max(0, Math.min(offset + delta, Math.max(0, (pages() - 1) * pageLength())));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            notifyPages();
        }
    }

    private void notifyPages() {
        if (pageListener == null || pageLength() == 0) {
            return;
        }
        if (pages() != pageCount) {
            pageCount = pages();
            pageListener.onPageSizeChanged(pageCount);
        }
        int current = Math.round((float) offset / pageLength());
        if (current != pageIndex && offset % pageLength() == 0) {
            pageIndex = current;
            pageListener.onPageSelect(current);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int targetStart = targetPosition / perPage() * pageLength();
        int direction = Integer.compare(targetStart, offset);
        return orientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }
}
