/*
 * Draws a white rounded rectangle with a soft shadow behind its children, inset by padding that
 * leaves room for the shadow. The radius is fixed at construction from screen density, and onDraw
 * draws the rectangle inside the padding each time.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带圆角阴影的容器：在子 View 下面画一层柔和的阴影
 */
public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 6 dp. For example, at density 3 it is 18 px, which gives a shadow offset
        // of 6 px downward and corners of 9 px.
        radius = 6 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(radius, 0, radius / 3, 0x33000000);
        // A software layer is used so the paint's shadow layer is drawn for a shape, not only for
        // text.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A FrameLayout skips onDraw by default, and this turns drawing back on so the shadow
        // appears.
        setWillNotDraw(false);
        int padding = (int) radius;
        // Padding equal to the shadow radius keeps children inside the white area and leaves the
        // blur room around it.
        setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(rect, radius / 2, radius / 2, paint);
    }
}
