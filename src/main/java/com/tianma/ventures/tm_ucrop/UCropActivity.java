/*
 * Sets up the crop screen from its launch extras. The subclass layout is set, the first UCropView
 * in it is located, the overlay and image view are configured from the option extras, and the
 * image is loaded from the input address with the output address kept. If loading throws, the
 * screen ends at once with RESULT_ERROR and the exception in the result.
 */
package com.tianma.ventures.tm_ucrop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.tianma.ventures.tm_ucrop.view.GestureCropImageView;
import com.tianma.ventures.tm_ucrop.view.OverlayView;
import com.tianma.ventures.tm_ucrop.view.UCropView;

/**
 * 裁剪页面：子类给出布局（其中一个 UCropView），这里按 extras 载入图片和选项；读图失败时带着错误结束
 */
public abstract class UCropActivity extends AppCompatActivity {

    protected abstract int getContentViewId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the search, since the search starts at the content frame
        // that holds it.
        setContentView(getContentViewId());
        UCropView cropView = findCropView(findViewById(android.R.id.content));
        Intent intent = getIntent();
        OverlayView overlayView = cropView.getOverlayView();
        // Defaults when the caller set no option: frame and grid shown, a solid frame line, and 0
        // for both size limits, which the image view reads as no limit.
        overlayView.setShowCropFrame(intent.getBooleanExtra(UCrop.EXTRA_SHOW_CROP_FRAME, true));
        overlayView.setShowCropGrid(intent.getBooleanExtra(UCrop.EXTRA_SHOW_CROP_GRID, true));
        overlayView.setCropFrameStrokeDash(intent.getBooleanExtra(UCrop.EXTRA_CROP_FRAME_STROKE_DASH, false));
        GestureCropImageView cropImageView = cropView.getCropImageView();
        cropImageView.setMaxResultImageSize(intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
        Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            cropImageView.setImageUri(inputUri, outputUri);
        } catch (Exception e) {
            setResultError(e);
            finish();
        }
    }

    /**
     * Depth-first, pre-order search that returns the first UCropView met, or null when the tree
     * has none.
     */
    private static UCropView findCropView(View view) {
        if (view instanceof UCropView) {
            return (UCropView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                UCropView found = findCropView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected void setResultError(Throwable throwable) {
        // The throwable travels as a Serializable extra under EXTRA_ERROR.
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
    }
}
