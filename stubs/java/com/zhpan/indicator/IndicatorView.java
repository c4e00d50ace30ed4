/* Stand-in for zhpan viewpagerindicator (JitPack, not served): a row of round dots, the current one in the
   checked colour. */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0xFFE6E6E6;
    private int checkedColor = 0xFF888888;
    private int radius;
    private int gap;
    private int pageSize;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = (int) (3 * getResources().getDisplayMetrics().density);
        gap = radius * 2;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setSliderRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setSliderGap(int gap) {
        this.gap = gap;
        requestLayout();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        current = 0;
        requestLayout();
        invalidate();
    }

    /**
     * The checked dot jumps on selection only. The library's indicator can also slide between dots
     * as the page scrolls, and this stub has no hook for that.
     */
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize > 0 ? pageSize * 2 * radius + (pageSize - 1) * gap : 0;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(2 * radius + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float start = (getWidth() - (pageSize * 2 * radius + (pageSize - 1) * gap)) / 2f + radius;
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == current ? checkedColor : normalColor);
            canvas.drawCircle(start + i * (2 * radius + gap), cy, radius, paint);
        }
    }
}
