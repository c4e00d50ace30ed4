/* Stand-in for SmartRefreshLayout 1.x (not served): a pull-to-refresh / pull-to-load-more container.
   Pulling down at the top of the content refreshes, pulling up at its bottom (or scrolling a RecyclerView
   to its end, when auto load more is on) loads more; autoRefresh() starts a refresh at once. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = IDLE;
    private int offset;
    private int headerHeight;
    private int footerHeight;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean scrollContentWhenLoaded;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;
    private boolean noMoreData;
    private RecyclerView watchedList;
    private final RecyclerView.OnScrollListener autoLoadMore = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && enableAutoLoadMore && state == IDLE && canLoadMore() && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp(60);
        footerHeight = dp(60);
        setRefreshHeader(new ClassicsHeader(context));
        setRefreshFooter(new ClassicsFooter(context));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && child != header.getView()) {
                setRefreshHeader((RefreshHeader) child);
                i = -1;
            } else if (child instanceof RefreshFooter && child != footer.getView()) {
                setRefreshFooter((RefreshFooter) child);
                i = -1;
            }
        }
    }

    private View content() {
        if (content == null || content.getParent() != this) {
            content = null;
            for (int i = 0; i < getChildCount() && content == null; i++) {
                View child = getChildAt(i);
                if (child != header.getView() && child != footer.getView()) {
                    content = child;
                }
            }
        }
        return content;
    }

    public void setRefreshHeader(RefreshHeader newHeader) {
        if (header != null && header.getView().getParent() == this) {
            removeView(header.getView());
        }
        header = newHeader;
        if (newHeader.getView().getParent() != this) {
            addView(newHeader.getView());
        }
    }

    public void setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null && footer.getView().getParent() == this) {
            removeView(footer.getView());
        }
        footer = newFooter;
        if (newFooter.getView().getParent() != this) {
            addView(newFooter.getView());
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore) {
            enableLoadMore = listener != null;
        }
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    public void setEnableScrollContentWhenLoaded(boolean enabled) {
        scrollContentWhenLoaded = enabled;
    }

    public void setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
    }

    public void setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
    }

    /** Height in dp. */
    public void setFooterHeight(float heightDp) {
        footerHeight = dp(heightDp);
        requestLayout();
    }

    public boolean autoRefresh() {
        if (state != IDLE || !enableRefresh) {
            return false;
        }
        state = REFRESHING;
        header.onStateChanged(RefreshHeader.STATE_REFRESHING);
        moveTo(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    private void startLoadMore() {
        state = LOADING;
        footer.onStateChanged(RefreshFooter.STATE_LOADING);
        moveTo(-footerHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public void finishRefresh() {
        if (state == REFRESHING) {
            header.onStateChanged(RefreshHeader.STATE_FINISHED);
            state = IDLE;
            moveTo(0);
        }
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
    }

    @Override
    public void finishLoadMore() {
        if (state == LOADING) {
            footer.onStateChanged(noMoreData ? RefreshFooter.STATE_NO_MORE_DATA : RefreshFooter.STATE_FINISHED);
            state = IDLE;
            View target = scrollTarget(content());
            if (scrollContentWhenLoaded && target != null && offset < 0) {
                target.scrollBy(0, -offset);
            }
            moveTo(0);
        }
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(this::finishLoadMore, delayed);
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoadMore();
        footer.onStateChanged(RefreshFooter.STATE_NO_MORE_DATA);
    }

    @Override
    public void resetNoMoreData() {
        setNoMoreData(false);
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        footer.onStateChanged(noMoreData ? RefreshFooter.STATE_NO_MORE_DATA : RefreshFooter.STATE_PULLING);
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData;
    }

    /**
     * Offsets change in one step here by translating every child, header and footer included; the
     * library animates the header and footer back instead of jumping.
     */
    private void moveTo(int newOffset) {
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(newOffset);
        }
    }

    private static boolean scrolls(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof WebView;
    }

    /** The view that scrolls: the content itself or the first scrolling view inside it. */
    private static View scrollTarget(View view) {
        if (view == null || scrolls(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scrollTarget(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean startsDrag(float y) {
        float dy = y - downY;
        View target = scrollTarget(content());
        if (dy > touchSlop && enableRefresh && (target == null || !target.canScrollVertically(-1))) {
            return true;
        }
        return dy < -touchSlop && canLoadMore() && (target == null || !target.canScrollVertically(1));
    }

    /**
     * Pulls are seen only through touches that reach this layout's own intercept; the library also
     * takes part in nested scrolling, which this stub does not implement.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state == REFRESHING && disableContentWhenRefresh || state == LOADING && disableContentWhenLoading) {
            return true;
        }
        if (state != IDLE) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = startsDrag(ev.getY());
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != IDLE) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startsDrag(ev.getY());
                }
                if (dragging) {
                    int pulled = (int) ((ev.getY() - downY) / 2);
                    if (pulled > 0 && enableRefresh) {
                        header.onStateChanged(pulled >= headerHeight ? RefreshHeader.STATE_RELEASE : RefreshHeader.STATE_PULLING);
                        moveTo(pulled);
                    } else if (pulled < 0 && canLoadMore()) {
                        footer.onStateChanged(-pulled >= dp(60) ? RefreshFooter.STATE_RELEASE : RefreshFooter.STATE_PULLING);
                        moveTo(pulled);
                    } else {
                        moveTo(0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= headerHeight) {
                        autoRefresh();
                    } else if (-offset >= dp(60)) {
                        startLoadMore();
                    } else {
                        moveTo(0);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = content();
        int width = 0;
        int height = 0;
        if (main != null) {
            measureChildWithMargins(main, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) main.getLayoutParams();
            width = main.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + getPaddingLeft() + getPaddingRight();
            height = main.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        int exactWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        header.getView().measure(exactWidth, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        footer.getView().measure(exactWidth, MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int bottom = b - t;
        View main = content();
        if (main != null) {
            MarginLayoutParams lp = (MarginLayoutParams) main.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            main.layout(left, top, left + main.getMeasuredWidth(), top + main.getMeasuredHeight());
            bottom = main.getBottom() + lp.bottomMargin;
        }
        header.getView().layout(0, -headerHeight, width, 0);
        footer.getView().layout(0, bottom, width, bottom + footerHeight);
        View target = scrollTarget(main);
        if (target != watchedList) {
            if (watchedList != null) {
                watchedList.removeOnScrollListener(autoLoadMore);
            }
            watchedList = target instanceof RecyclerView ? (RecyclerView) target : null;
            if (watchedList != null) {
                watchedList.addOnScrollListener(autoLoadMore);
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
