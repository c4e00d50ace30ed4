/*
 * Builds the request for the crop screen and reads its answer. A subclass supplies the launch
 * intent and the options bundle. Options collects settings under prefixed keys, withOptions merges
 * them into that bundle, and start launches the intent for a result under REQUEST_CROP. The crop
 * screen reads addresses and options from the extras by the same key strings, and the caller reads
 * the saved address back with getOutput.
 */
package com.tianma.ventures.tm_ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.tianma.ventures.tm_ucrop.model.AspectRatio;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 裁剪入口：子类给出裁剪页面的 Intent（输入、输出地址与选项都放在 extras 里），结果以 REQUEST_CROP 回到调用方
 */
public abstract class UCrop {

    /**
     * The caller's onActivityResult matches the crop's answer by this request code; RESULT_ERROR
     * is the result code UCropActivity sets when the image cannot be loaded.
     */
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_PREFIX = "com.tianma.tm_ucrop";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";
    public static final String EXTRA_SHOW_CROP_FRAME = EXTRA_PREFIX + ".ShowCropFrame";
    public static final String EXTRA_SHOW_CROP_GRID = EXTRA_PREFIX + ".ShowCropGrid";
    public static final String EXTRA_CROP_FRAME_STROKE_DASH = EXTRA_PREFIX + ".CropFrameStrokeDash";
    public static final String EXTRA_MAX_SIZE_X = EXTRA_PREFIX + ".MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = EXTRA_PREFIX + ".MaxSizeY";

    /**
     * Both are filled by the subclass; withOptions writes into mCropOptionsBundle, so it must be
     * non-null before that call.
     */
    protected Intent mCropIntent;
    protected Bundle mCropOptionsBundle;

    public abstract Intent getIntent(Context context);

    public UCrop withOptions(Options options) {
        // putAll overwrites keys already present, so a later Options wins over an earlier one for
        // the same setting.
        mCropOptionsBundle.putAll(options.mOptionBundle);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    public static Uri getOutput(Intent intent) {
        // Reads the output address from the intent handed to onActivityResult; null when that
        // extra is absent.
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static class Options {

        private final Bundle mOptionBundle = new Bundle();

        public void setShowCropFrame(boolean show) {
            mOptionBundle.putBoolean(EXTRA_SHOW_CROP_FRAME, show);
        }

        public void setShowCropGrid(boolean show) {
            mOptionBundle.putBoolean(EXTRA_SHOW_CROP_GRID, show);
        }

        public void setCropFrameStrokeDash(boolean dash) {
            mOptionBundle.putBoolean(EXTRA_CROP_FRAME_STROKE_DASH, dash);
        }

        public void setHideBottomControls(boolean hide) {
            mOptionBundle.putBoolean(EXTRA_PREFIX + ".HideBottomControls", hide);
        }

        public void setCompressionQuality(int quality) {
            mOptionBundle.putInt(EXTRA_PREFIX + ".CompressionQuality", quality);
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            mOptionBundle.putString(EXTRA_PREFIX + ".CompressionFormatName", format.name());
        }

        public void withMaxResultSize(int width, int height) {
            mOptionBundle.putInt(EXTRA_MAX_SIZE_X, width);
            mOptionBundle.putInt(EXTRA_MAX_SIZE_Y, height);
        }

        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... aspectRatios) {
            mOptionBundle.putInt(EXTRA_PREFIX + ".AspectRatioSelectedByDefault", selectedByDefault);
            // The varargs array is wrapped in an ArrayList as putParcelableArrayList requires;
            // each AspectRatio is written through its Parcelable form.
            mOptionBundle.putParcelableArrayList(EXTRA_PREFIX + ".AspectRatioOptions", new ArrayList<>(Arrays.asList(aspectRatios)));
        }
    }
}
