/*
 * Draws a row of page dots. setPageNum sets how many dots there are and triggers a new measure.
 * onPageScrolled picks which dot is drawn solid white, and the rest are drawn white at half alpha.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 页码圆点：当前页实心白点，其余半透明
 */
public class SimpleCircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageNum;
    private int position;

    public SimpleCircleIndicator(Context context) {
        this(context, null);
    }

    public SimpleCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        invalidate();
    }

    /**
     * One dot is 6dp across, so at density 2 it is 12px.
     */
    private float dotSize() {
        return 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = dotSize();
        // Dots are one dot width apart, so n dots take n*d plus n-1 gaps: 3 dots at d=12 need 60px
        // plus padding, and zero pages need only the padding.
        int w = (int) (pageNum > 0 ? d * (2 * pageNum - 1) : 0) + getPaddingLeft() + getPaddingRight();
        int h = (int) d + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = dotSize();
        float r = d / 2;
        for (int i = 0; i < pageNum; i++) {
            paint.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            // Centres step by 2d from the left padding, so with d=12 they sit at 6, 30 and 54.
            canvas.drawCircle(getPaddingLeft() + r + i * 2 * d, getPaddingTop() + r, r, paint);
        }
    }
}
