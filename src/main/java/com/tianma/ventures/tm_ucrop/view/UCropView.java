/*
 * Stacks a GestureCropImageView and an OverlayView that reads its crop rectangle, both filling
 * this layout, and exposes them for configuration.
 */
package com.tianma.ventures.tm_ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 裁剪区域：下层是可手势操作的图片，上层是裁剪框
 */
public class UCropView extends FrameLayout {

    private final GestureCropImageView mCropImageView;
    private final OverlayView mOverlayView;

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCropImageView = new GestureCropImageView(context);
        mOverlayView = new OverlayView(context, mCropImageView);
        // The back link lets image changes invalidate the overlay.
        mCropImageView.setOverlay(mOverlayView);
        addView(mCropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added last so it draws above the image.
        addView(mOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GestureCropImageView getCropImageView() {
        return mCropImageView;
    }

    public OverlayView getOverlayView() {
        return mOverlayView;
    }
}
