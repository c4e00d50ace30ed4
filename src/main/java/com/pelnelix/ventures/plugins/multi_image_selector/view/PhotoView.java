/*
 * Pinch-zooms by scaling the whole view through setScaleX and setScaleY, clamped between 1 and
 * MAX_SCALE. onTouchEvent feeds every event to a ScaleGestureDetector first. While a pinch is in
 * progress it consumes the event and asks the parent not to intercept; otherwise normal ImageView
 * handling runs.
 */
package com.pelnelix.ventures.plugins.multi_image_selector.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放的图片（1 到 3 倍），单击照常回调
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale grows multiplicatively from the current value: at 2.5, a factor of 1.5
                // gives 3.75, clamped to 3; at 1.0, a factor of 0.8 stays at 1.
                float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (scaleDetector.isInProgress()) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
