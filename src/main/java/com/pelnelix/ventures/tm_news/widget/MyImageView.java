/*
 * Clips its image to a rounded rectangle whose four corner radii are set separately, and can force
 * height to follow width through a ratio. Corner setters fill one radii array and redraw. setRatio
 * triggers a new measure, and onDraw rebuilds the clip path from the current size each time.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片；ratio > 0 时高度 = 宽度 × ratio
 */
public class MyImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * Eight values hold an x and a y radius for each corner, clockwise from top-left, which is the
     * layout addRoundRect expects.
     */
    private final float[] radii = new float[8];
    private float ratio;

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * setBorderRadius(int) and setCornerRadius(int) call each other's overloads, but both end in
     * the four-argument setCornerRadius, so there is no loop.
     */
    public void setBorderRadius(int radius) {
        setCornerRadius(radius, radius, radius, radius);
    }

    /**
     * onlyTop 为 true 时只有上边两个角是圆角
     */
    public void setBorderRadius(int radius, boolean onlyTop) {
        if (onlyTop) {
            setCornerRadius(radius, radius, 0, 0);
        } else {
            setBorderRadius(radius);
        }
    }

    public void setCornerRadius(int radius) {
        setBorderRadius(radius);
    }

    public void setCornerRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // Each corner gets the same x and y radius, so the corners are circular arcs rather than
        // ellipses.
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        invalidate();
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // A relayout is requested, not just a redraw, because the ratio changes the measured
        // height.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a ratio of 0 or less, the size measured by the superclass is kept. For example,
        // width 300 and ratio 0.75 give a height of 225.
        if (ratio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width * ratio));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so size changes and new radii take effect without
        // extra bookkeeping.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // Saving and restoring around the clip keeps it from affecting anything drawn on the
        // canvas after this view.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
