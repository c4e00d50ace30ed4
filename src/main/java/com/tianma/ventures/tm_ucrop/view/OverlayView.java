/*
 * Shades the screen outside the image view's crop rectangle and strokes grid and frame on top. It
 * reads that rectangle on every draw, so it follows layout changes, and keeps only the three
 * option flags as its own state.
 */
package com.tianma.ventures.tm_ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * 裁剪框之外压暗，按选项画出边框（实线或虚线）和三等分网格
 */
public class OverlayView extends View {

    private final GestureCropImageView mCropImageView;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean mShowCropFrame = true;
    private boolean mShowCropGrid = true;
    private boolean mFrameStrokeDash;

    public OverlayView(Context context, GestureCropImageView cropImageView) {
        super(context);
        mCropImageView = cropImageView;
        // A 2 dp stroke, shared by grid lines and frame.
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setShowCropFrame(boolean show) {
        mShowCropFrame = show;
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        mShowCropGrid = show;
        invalidate();
    }

    public void setCropFrameStrokeDash(boolean dash) {
        mFrameStrokeDash = dash;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rect = mCropImageView.getCropRect();
        if (rect.isEmpty()) {
            return;
        }
        mPath.reset();
        // The outer rectangle clockwise and the crop rectangle counter-clockwise make the crop
        // area a hole under the default winding fill, so only the outside is shaded.
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mPath.addRect(rect, Path.Direction.CCW);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        // Cleared because the dash effect from the previous draw is still on the shared paint.
        mPaint.setPathEffect(null);
        canvas.drawPath(mPath, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFFFFFFFF);
        if (mShowCropGrid) {
            for (int i = 1; i < 3; i++) {
                // Lines at one and two thirds of each side: for a 300-wide rectangle at left 0, x
                // is 100 and 200.
                float x = rect.left + rect.width() * i / 3;
                float y = rect.top + rect.height() * i / 3;
                canvas.drawLine(x, rect.top, x, rect.bottom, mPaint);
                canvas.drawLine(rect.left, y, rect.right, y, mPaint);
            }
        }
        if (mShowCropFrame) {
            float dash = 6 * getResources().getDisplayMetrics().density;
            // 6 dp on, 6 dp off when dashed; null restores a solid line.
            mPaint.setPathEffect(mFrameStrokeDash ? new DashPathEffect(new float[]{dash, dash}, 0) : null);
            canvas.drawRect(rect, mPaint);
        }
    }
}
