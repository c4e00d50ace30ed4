/*
 * Crop screen on top of UCropActivity with its own layout: gesture rotation is turned off, zoom
 * stays on, and buttons cancel, reset, rotate by 90 degrees and crop. Aspect-ratio options and a
 * default index arrive as intent extras; initRatio builds one tab per option, wires each tab to
 * set the target ratio, and applies the default through setDefaultRatio, which reset reuses. Crop
 * saves a PNG and returns the output URI, ratios, offsets and size through setResultUri, while
 * failures go back through setResultError. The tab and ratio lists are filled in initRatio and
 * read later by the click handlers.
 */
package com.pelnelix.ventures.tm_news.view.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.pelnelix.ventures.tm_news.R;
import com.tianma.ventures.tm_ucrop.UCropActivity;
import com.tianma.ventures.tm_ucrop.callback.BitmapCropCallback;
import com.tianma.ventures.tm_ucrop.model.AspectRatio;
import com.tianma.ventures.tm_ucrop.view.GestureCropImageView;
import com.tianma.ventures.tm_ucrop.view.UCropView;

import java.util.ArrayList;
import java.util.List;

public class NewsCropActivity extends UCropActivity {

    private TextView mTvRotate,mTvCrop,tvCancel,tvReduction;
    GestureCropImageView mGestureCropImageView;
    /**
     * One tab per ratio option, in the order of the options extra, so mDefaultRatioIndex indexes
     * both lists; the selected tab marks the ratio in use.
     */
    private final List<ViewGroup> mCropAspectRatioViews = new ArrayList<>();
    private final ArrayList<AspectRatio> mAspectRatioList = new ArrayList<>();
    /**
     * Placeholder until a ratio is applied; with no options it is never replaced, so a crop
     * reports 0 for both ratio components.
     */
    AspectRatio currentAspectRatio = new AspectRatio("", 0, 0);
    /**
     * Set in initRatio and already clamped there to fit the option list.
     */
    private int mDefaultRatioIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        initContentView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_news_crop;
    }

    protected void initContentView() {
        UCropView uCropView = findViewById(R.id.ucrop);
        mGestureCropImageView = uCropView.getCropImageView();
        uCropView.getOverlayView();

        mTvRotate = findViewById(R.id.tvRotate);
        tvReduction = findViewById(R.id.tvReduction);
        tvCancel= findViewById(R.id.tvCancel);
        mTvCrop = findViewById(R.id.tvCrop);
        // Both calls rely on the views found above; initRatio also uses mGestureCropImageView to
        // apply the default ratio.
        initEvents();
        initRatio();

    }

    /**
     * 禁止旋转，允许缩放
     * 点击事件
     */
    protected void initEvents() {
        mGestureCropImageView.setRotateEnabled(false);
        mGestureCropImageView.setScaleEnabled(true);
        tvCancel.setOnClickListener(v->{
            setResult(RESULT_CANCELED);
            finish();
        });
        // Reset undoes the current angle, zooms back to the minimum scale, refits the image into
        // the crop bounds and reapplies the default ratio. Any exception is reported as the result
        // and closes the screen.
        tvReduction.setOnClickListener(v-> {
            try {
                mGestureCropImageView.postRotate(-mGestureCropImageView.getCurrentAngle());
                mGestureCropImageView.zoomInImage(mGestureCropImageView.getMinScale());
                mGestureCropImageView.setImageToWrapCropBounds();
                if (mAspectRatioList.size() > 0) {
                    setDefaultRatio();
                }
            } catch (Exception e) {
                setResultError(e);
                finish();
            }
        });
        mTvRotate.setOnClickListener(v->{
            // Each tap adds 90 degrees, so two taps leave the angle at 180 and reset then calls
            // postRotate(-180) to return to 0.
            mGestureCropImageView.postRotate(90);
        });
        mTvCrop.setOnClickListener(v->{
            // Both outcomes close the screen after setting a result, so the caller always gets
            // either a URI or an error.
            mGestureCropImageView.cropAndSaveImage(Bitmap.CompressFormat.PNG,100, new BitmapCropCallback() {
                @Override
                public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                    // The first ratio is the view's current target, while X and Y come from the
                    // option last applied; a free option with zero components reports 0 and 0
                    // here.
                    setResultUri(
                            resultUri,
                            mGestureCropImageView.getTargetAspectRatio(),
                            currentAspectRatio.getAspectRatioX(),
                            currentAspectRatio.getAspectRatioY(),
                            offsetX,
                            offsetY,
                            imageWidth,
                            imageHeight
                    );
                    finish();
                }

                @Override
                public void onCropFailure(@NonNull Throwable t) {
                    setResultError(t);
                    finish();
                }
            });
        });
    }


    /**
     * Applies and selects the default aspect ratio option
     */
    private void setDefaultRatio() {
        // Both callers check that the list is non-empty first, since get() would throw otherwise.
        ViewGroup viewGroup = mCropAspectRatioViews.get(mDefaultRatioIndex);
        // The option was stored as the tag of the tab's first child in initRatio, so the tab
        // layout must keep that TextView at index 0.
        TextView textView = (TextView) viewGroup.getChildAt(0);
        AspectRatio aspectRatio = (AspectRatio) textView.getTag();
        currentAspectRatio = aspectRatio;
        float ratio = 0;
        // A zero component, as a free option has, skips the division and leaves the target ratio
        // at 0.
        if (aspectRatio.getAspectRatioX() != 0 && aspectRatio.getAspectRatioY() != 0) {
            ratio = aspectRatio.getAspectRatioX() / aspectRatio.getAspectRatioY();
        }
        mGestureCropImageView.setTargetAspectRatio(ratio);
        mGestureCropImageView.setImageToWrapCropBounds();
        // At startup the default tab is already marked selected, so this loop only runs when reset
        // is used after another tab was chosen; it then selects this tab and clears the rest.
        if (!viewGroup.isSelected()) {
            for (ViewGroup cropAspectRatioView : mCropAspectRatioViews) {
                cropAspectRatioView.setSelected(cropAspectRatioView == viewGroup);
            }
        }
    }

    private void initRatio () {

        // With no extra the first option is the default, and a null option list is treated as
        // empty below.
        int mAspectRatioSelectedByDefault = getIntent().getIntExtra("com.tianma.tm_ucrop.AspectRatioSelectedByDefault", 0);
        ArrayList<AspectRatio> mAspectRatioOptions = getIntent().getParcelableArrayListExtra("com.tianma.tm_ucrop.AspectRatioOptions");
        if (mAspectRatioOptions == null) {
            mAspectRatioOptions = new ArrayList<>();
        }
        // mAspectRatioList is refilled rather than appended to, so reset sees exactly the options
        // of this launch.
        mAspectRatioList.clear();
        mAspectRatioList.addAll(mAspectRatioOptions);
        LinearLayout ratioLayout = findViewById(R.id.news_layout_aspect_ratio);
        FrameLayout frameLayout = findViewById(R.id.news_fl_aspect_ratio);
        // Width 0 with weight 1 splits the row evenly, e.g. three options each take a third of it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight=1;
        for (AspectRatio aspectRatio : mAspectRatioOptions) {
            // Inflated without a parent, so the layout params are set by hand on the next line.
            LinearLayout itemLinearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_ucrop_aspect_ratio, null);
            itemLinearLayout.setLayoutParams(params);
            TextView aspectRatioTextView = (TextView) itemLinearLayout.getChildAt(0);
            aspectRatioTextView.setText(aspectRatio.getAspectRatioTitle());
            aspectRatioTextView.setTag(aspectRatio);
            ratioLayout.addView(itemLinearLayout);
            mCropAspectRatioViews.add(itemLinearLayout);
        }
        for (ViewGroup cropAspectRatioView : mCropAspectRatioViews) {
            // Tapping a tab applies its ratio the same way setDefaultRatio does, records it as
            // currentAspectRatio and moves the selection to it.
            cropAspectRatioView.setOnClickListener(v -> {
                AspectRatio selectedAspectRatio = (AspectRatio) ((TextView) ((ViewGroup) v).getChildAt(0)).getTag();
                float tempRatio = 0;
                if (selectedAspectRatio.getAspectRatioX() != 0 && selectedAspectRatio.getAspectRatioY() != 0) {
                    tempRatio = selectedAspectRatio.getAspectRatioX() / selectedAspectRatio.getAspectRatioY();
                }
                currentAspectRatio = selectedAspectRatio;
                mGestureCropImageView.setTargetAspectRatio(tempRatio);
                mGestureCropImageView.setImageToWrapCropBounds();
                if (!v.isSelected()) {
                    for (ViewGroup cropAspectRatioView1 : mCropAspectRatioViews) {
                        cropAspectRatioView1.setSelected(cropAspectRatioView1 == v);
                    }
                }
            });
        }

        // An index past the end falls back to 0, e.g. a default of 3 with two options selects the
        // first.
        if (mAspectRatioSelectedByDefault >= mAspectRatioOptions.size()) {
            mAspectRatioSelectedByDefault = 0;
        }
        mDefaultRatioIndex = mAspectRatioSelectedByDefault;
        // With no options no tab is selected and the placeholder ratio stays in place.
        if (mCropAspectRatioViews.size() > 0) {
            mCropAspectRatioViews.get(mAspectRatioSelectedByDefault).setSelected(true);
            setDefaultRatio();
        }
        // The ratio bar is hidden when there is zero or one option, since there is nothing to
        // choose.
        if (mAspectRatioOptions.size() <= 1) {
            frameLayout.setVisibility(View.GONE);
        }else {
            frameLayout.setVisibility(View.VISIBLE);
        }
    }


    protected void setResultUri(Uri uri, float resultAspectRatio, float aspectRatioX, float aspectRatioY, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        setResult(RESULT_OK, new Intent()
                .putExtra("com.tianma.tm_ucrop.OutputUri", uri)
                .putExtra("com.tianma.tm_ucrop.CropAspectRatio", resultAspectRatio)
                .putExtra("com.tianma.tm_ucrop.ImageWidth", imageWidth)
                .putExtra("com.tianma.tm_ucrop.ImageHeight", imageHeight)
                .putExtra("com.tianma.tm_ucrop.OffsetX", offsetX)
                .putExtra("com.tianma.tm_ucrop.OffsetY", offsetY)
                .putExtra("com.tianma.tm_ucrop.AspectRatioX", aspectRatioX)
                .putExtra("com.tianma.tm_ucrop.AspectRatioY", aspectRatioY));
    }

    private void setResultException(@NonNull Throwable throwable) {
        Uri mInputUri = getIntent().getParcelableExtra("com.kevin.crop.InputUri");
        setResult(RESULT_OK, new Intent()
                .putExtra(
                        "com.kevin.crop.CropAspectRatio",0)
        );
    }



}
