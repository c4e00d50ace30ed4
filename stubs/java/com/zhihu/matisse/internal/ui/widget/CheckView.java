/* Stand-in for Matisse (zhihu, modified fork; not served): the round check mark of a grid cell, plain or
 * numbered (countable); drawn as a ring, filled when checked, with the number. */
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CheckView extends View {

    public static final int UNCHECKED = Integer.MIN_VALUE;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mCountable;
    private boolean mChecked;
    private int mCheckedNum = UNCHECKED;

    public CheckView(Context context) {
        super(context);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountable(boolean countable) {
        mCountable = countable;
        invalidate();
    }

    /**
     * Accepted in either mode here; Matisse throws IllegalStateException when a countable view
     * gets setChecked, and setCheckedNum likewise on a non-countable one.
     */
    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    public void setCheckedNum(int checkedNum) {
        mCheckedNum = checkedNum;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f - 2;
        boolean checked = mCountable ? mCheckedNum != UNCHECKED : mChecked;
        mPaint.setColor(isEnabled() ? Color.WHITE : Color.GRAY);
        mPaint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        if (checked && mCountable) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(radius);
            canvas.drawText(String.valueOf(mCheckedNum), getWidth() / 2f, getHeight() / 2f + radius / 3, mPaint);
        }
    }
}
