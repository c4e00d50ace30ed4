/* Stand-in for honglei JSTabLayout's NewsTabLayout (no registry): a scrolling row with one tab per page of a
   ViewPager, titled with the pager's page titles and rebuilt when its adapter changes; selection follows the
   pager both ways and is reported to the OnTabSelectedListener. A line under the selected tab is drawn by the
   private strip mTabStrip (colour via setSelectedIndicatorColor). A custom view's android:id/text1 gets the
   tab's title. */
package com.honglei.jstablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class NewsTabLayout extends HorizontalScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public final class Tab {
        private final FrameLayout view;
        private final CharSequence text;
        private View customView;
        private int position;

        private Tab(CharSequence text) {
            this.text = text;
            view = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(text);
            title.setGravity(Gravity.CENTER);
            view.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            view.setPadding(padding, 0, padding, 0);
            view.setOnClickListener(v -> {
                selectTab(this);
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            });
        }

        public View getCustomView() {
            return customView;
        }

        public Tab setCustomView(View customView) {
            this.customView = customView;
            view.removeAllViews();
            if (customView != null) {
                if (customView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                View title = customView.findViewById(android.R.id.text1);
                if (title instanceof TextView) {
                    ((TextView) title).setText(text);
                }
                view.addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            return this;
        }

        public Tab setCustomView(int layoutResId) {
            return setCustomView(LayoutInflater.from(getContext()).inflate(layoutResId, view, false));
        }

        public int getPosition() {
            return position;
        }
    }

    private static class SlidingTabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        private final int indicatorHeight;
        private int selected = -1;

        SlidingTabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
            paint.setColor(0xFFE53935);
        }

        void setSelectedIndicatorColor(int color) {
            paint.setColor(color);
            invalidate();
        }

        void selectIndicator(int position) {
            selected = position;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (selected >= 0 && selected < getChildCount()) {
                View tab = getChildAt(selected);
                canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), paint);
            }
        }
    }

    private final SlidingTabStrip mTabStrip;
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selectedTab;
    private OnTabSelectedListener listener;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPager();
        }
    };

    public NewsTabLayout(Context context) {
        this(context, null);
    }

    public NewsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new SlidingTabStrip(context);
        addView(mTabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setupWithViewPager(ViewPager pager) {
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        viewPager = pager;
        pagerAdapter = pager.getAdapter();
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(adapterObserver);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (viewPager == pager && (selectedTab == null || selectedTab.position != position)) {
                    selectTab(getTabAt(position));
                }
            }
        });
        populateFromPager();
    }

    private void populateFromPager() {
        tabs.clear();
        mTabStrip.removeAllViews();
        selectedTab = null;
        int count = pagerAdapter == null ? 0 : pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(pagerAdapter.getPageTitle(i));
            tab.position = i;
            tabs.add(tab);
            mTabStrip.addView(tab.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        if (count > 0) {
            selectTab(getTabAt(Math.min(viewPager.getCurrentItem(), count - 1)));
        } else {
            mTabStrip.selectIndicator(-1);
        }
    }

    private void selectTab(Tab tab) {
        if (tab == null) {
            return;
        }
        if (tab == selectedTab) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab previous = selectedTab;
        selectedTab = tab;
        if (previous != null) {
            previous.view.setSelected(false);
            if (listener != null) {
                listener.onTabUnselected(previous);
            }
        }
        tab.view.setSelected(true);
        mTabStrip.selectIndicator(tab.position);
        smoothScrollTo(tab.view.getLeft() + tab.view.getWidth() / 2 - getWidth() / 2, 0);
        if (listener != null) {
            listener.onTabSelected(tab);
        }
    }
}
