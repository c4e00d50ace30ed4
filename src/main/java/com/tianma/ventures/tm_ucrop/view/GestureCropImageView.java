/*
 * Displays a bitmap through mMatrix beneath a crop rectangle held in view coordinates.
 * layoutCropRect sizes the rectangle from the content area and target ratio whenever the size,
 * image or ratio changes, fitting the image on the first layout after a load. Pinch, drag and
 * two-finger turns edit the matrix freely and applyMatrix redraws image and overlay. On finger up,
 * after postRotate and on each layout, setImageToWrapCropBounds scales and shifts the image back
 * over the rectangle.
 */
package com.tianma.ventures.tm_ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tianma.ventures.tm_ucrop.callback.BitmapCropCallback;
import com.tianma.ventures.tm_ucrop.util.BitmapLoadUtils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 裁剪用的图片：图片经矩阵（缩放、旋转、平移）显示，中间按目标比例留出裁剪框，图片始终铺满裁剪框。
 * 裁剪时把裁剪框里的部分按原图分辨率画到新图上并写到输出地址
 */
public class GestureCropImageView extends ImageView {

    /**
     * Maps bitmap pixels to view coordinates; gestures and fits edit it in place and applyMatrix
     * hands it to the view.
     */
    private final Matrix mMatrix = new Matrix();
    /**
     * In view coordinates, inside the padding; empty until the view has a size and a bitmap is
     * loaded. The overlay reads this same object.
     */
    private final RectF mCropRect = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private Bitmap mBitmap;
    private Uri mOutputUri;
    private View mOverlay;
    private float mTargetAspectRatio;
    /**
     * Sum of rotations applied to the matrix, in degrees and unbounded; getMinScale takes its sine
     * and cosine.
     */
    private float mAngle;
    /**
     * Angle of the line from pointer 0 to pointer 1 at the last two-finger event, so each move
     * rotates by the change only.
     */
    private float mLastFingerAngle;
    /**
     * Set by setImageUri; the first layout that finds a nonzero content size consumes it to reset
     * the matrix, so a load before measuring waits for onSizeChanged.
     */
    private boolean mFitPending;
    private boolean mRotateEnabled = true;
    private boolean mScaleEnabled = true;
    /**
     * Output limits in pixels, applied only when both are above zero.
     */
    private int mMaxResultSizeX;
    private int mMaxResultSizeY;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw with setImageMatrix instead of fitting the
        // image itself.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (mScaleEnabled) {
                    // Scaling is not clamped during the pinch; the image is pulled back over the
                    // crop area on finger up.
                    mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are previous minus current position, hence the negation to move
                // the image with the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    void setOverlay(View overlay) {
        mOverlay = overlay;
    }

    RectF getCropRect() {
        return mCropRect;
    }

    public void setImageUri(Uri inputUri, Uri outputUri) throws IOException {
        // The bitmap is sampled down so its longer side is at most 2048 pixels, and crops are cut
        // from this decoded bitmap.
        mBitmap = BitmapLoadUtils.decode(getContext(), inputUri, 2048);
        if (mBitmap == null) {
            throw new IOException("无法读取图片：" + inputUri);
        }
        mOutputUri = outputUri;
        mAngle = 0;
        mFitPending = true;
        setImageBitmap(mBitmap);
        layoutCropRect();
    }

    public void setMaxResultImageSize(int width, int height) {
        mMaxResultSizeX = width;
        mMaxResultSizeY = height;
    }

    public void setRotateEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /**
     * 0 表示按原图比例
     */
    public void setTargetAspectRatio(float ratio) {
        mTargetAspectRatio = ratio;
        layoutCropRect();
    }

    public float getTargetAspectRatio() {
        // Before the first layout this is the requested ratio, possibly 0; afterwards it is the
        // laid-out rectangle's width over height.
        return mCropRect.isEmpty() ? mTargetAspectRatio : mCropRect.width() / mCropRect.height();
    }

    public float getCurrentAngle() {
        return mAngle;
    }

    public float getCurrentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // For a uniformly scaled, rotated matrix these entries are scale·cos and scale·sin, so
        // their length is the scale at any angle: at scale 2 turned 90° they are 0 and 2, giving
        // 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /**
     * 当前角度下图片刚好铺满裁剪框的缩放
     */
    public float getMinScale() {
        if (mBitmap == null) {
            return 1;
        }
        double radians = Math.toRadians(mAngle);
        double cos = Math.abs(Math.cos(radians));
        double sin = Math.abs(Math.sin(radians));
        // Bounding box of the crop rectangle turned by the angle. Example: 300×300 at 45° needs
        // about 424×424, so a 1000×800 bitmap needs max(0.424, 0.530) = 0.530.
        double width = mCropRect.width() * cos + mCropRect.height() * sin;
        double height = mCropRect.width() * sin + mCropRect.height() * cos;
        return (float) Math.max(width / mBitmap.getWidth(), height / mBitmap.getHeight());
    }

    public void postRotate(float degrees) {
        // Turning about the crop centre keeps the visible middle in place; the wrap afterwards
        // fills corners the turn exposed.
        mMatrix.postRotate(degrees, mCropRect.centerX(), mCropRect.centerY());
        mAngle += degrees;
        setImageToWrapCropBounds();
    }

    public void zoomInImage(float scale) {
        // The factor is relative to the current scale: from 0.5 to a target of 1 it is 2.
        float factor = scale / getCurrentScale();
        mMatrix.postScale(factor, factor, mCropRect.centerX(), mCropRect.centerY());
        applyMatrix();
    }

    /**
     * 缩放不足时放大，露出空白时平移，使图片盖住整个裁剪框
     */
    public void setImageToWrapCropBounds() {
        if (mBitmap == null || mCropRect.isEmpty()) {
            return;
        }
        float minScale = getMinScale();
        float scale = getCurrentScale();
        if (scale < minScale) {
            // Scaling about the crop centre keeps that point fixed while the image grows to cover
            // the rectangle.
            mMatrix.postScale(minScale / scale, minScale / scale, mCropRect.centerX(), mCropRect.centerY());
        }
        RectF box = cropRectInImage();
        float dx = box.left < 0 ? box.left : box.right > mBitmap.getWidth() ? box.right - mBitmap.getWidth() : 0;
        float dy = box.top < 0 ? box.top : box.bottom > mBitmap.getHeight() ? box.bottom - mBitmap.getHeight() : 0;
        // preTranslate moves the image in its own pixel units regardless of rotation, so the crop
        // box in bitmap coordinates shifts by −dx, −dy: a box.left of −30 becomes 0.
        mMatrix.preTranslate(dx, dy);
        applyMatrix();
    }

    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        if (mBitmap == null || mCropRect.isEmpty()) {
            callback.onCropFailure(new IllegalStateException("图片未加载"));
            return;
        }
        // Wrapping first brings the crop area back onto the image before the output is sized.
        setImageToWrapCropBounds();
        float scale = getCurrentScale();
        // Output size is the crop rectangle in bitmap pixels. Example: 600×600 at scale 0.5 is
        // 1200×1200; with limits 1000×1000 the factor min(0.833, 0.833) gives 1000×1000, keeping
        // the ratio.
        float width = mCropRect.width() / scale;
        float height = mCropRect.height() / scale;
        if (mMaxResultSizeX > 0 && mMaxResultSizeY > 0 && (width > mMaxResultSizeX || height > mMaxResultSizeY)) {
            float resize = Math.min(mMaxResultSizeX / width, mMaxResultSizeY / height);
            width *= resize;
            height *= resize;
        }
        // At least one pixel each way, since createBitmap rejects zero sizes.
        int outWidth = Math.max(1, Math.round(width));
        int outHeight = Math.max(1, Math.round(height));
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix(mMatrix);
        // The copy keeps the display transform, then moves the crop corner to the origin and
        // stretches the crop rectangle to the output size, so drawing reproduces what the crop
        // frame shows.
        matrix.postTranslate(-mCropRect.left, -mCropRect.top);
        matrix.postScale(outWidth / mCropRect.width(), outHeight / mCropRect.height());
        new Canvas(result).drawBitmap(mBitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        OutputStream out = null;
        try {
            out = getContext().getContentResolver().openOutputStream(mOutputUri);
            result.compress(format, quality, out);
        } catch (IOException | RuntimeException e) {
            callback.onCropFailure(e);
            return;
        } finally {
            BitmapLoadUtils.close(out);
            // Stream and bitmap are released on both paths; the return in catch skips the success
            // callback.
            result.recycle();
        }
        RectF box = cropRectInImage();
        // Offsets are the crop box's corner in decoded-bitmap pixels, rounded; sizes are the
        // written output's pixels.
        callback.onBitmapCropped(mOutputUri, Math.round(box.left), Math.round(box.top), outWidth, outHeight);
    }

    /**
     * 裁剪框在原图坐标里的外接矩形
     */
    private RectF cropRectInImage() {
        // The inverse maps view points back to bitmap pixels; mapRect returns the axis-aligned box
        // around the mapped corners, larger than the crop area when rotated.
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        RectF box = new RectF(mCropRect);
        inverse.mapRect(box);
        return box;
    }

    private void layoutCropRect() {
        // Before measuring this is not positive and the method returns, leaving mFitPending set.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (mBitmap == null || width <= 0 || height <= 0) {
            return;
        }
        // Ratio 0 falls back to the bitmap's own width over height.
        float ratio = mTargetAspectRatio > 0 ? mTargetAspectRatio : (float) mBitmap.getWidth() / mBitmap.getHeight();
        // Fill the width first, then fall back to the height when too tall. Example: content
        // 1080×1500 at ratio 0.5 gives height 2160, over 1500, so 750×1500 at left 165.
        float cropWidth = width;
        float cropHeight = cropWidth / ratio;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = cropHeight * ratio;
        }
        float left = getPaddingLeft() + (width - cropWidth) / 2;
        float top = getPaddingTop() + (height - cropHeight) / 2;
        mCropRect.set(left, top, left + cropWidth, top + cropHeight);
        if (mFitPending) {
            mFitPending = false;
            // Centre-crop fit: the larger of the two scales makes the image cover the rectangle on
            // both axes.
            float scale = Math.max(cropWidth / mBitmap.getWidth(), cropHeight / mBitmap.getHeight());
            mMatrix.setScale(scale, scale);
            mMatrix.postTranslate(mCropRect.centerX() - mBitmap.getWidth() * scale / 2, mCropRect.centerY() - mBitmap.getHeight() * scale / 2);
        }
        setImageToWrapCropBounds();
    }

    private void applyMatrix() {
        setImageMatrix(mMatrix);
        invalidate();
        // The overlay draws mCropRect, so it must redraw whenever layout or the matrix changes.
        if (mOverlay != null) {
            mOverlay.invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutCropRect();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (mBitmap == null) {
            // Without an image, touches are left unconsumed.
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (mRotateEnabled && event.getPointerCount() == 2) {
            float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
            // Only moves rotate; other two-pointer events, such as the second finger landing, just
            // record the angle so the first move does not jump.
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                mMatrix.postRotate(angle - mLastFingerAngle, mCropRect.centerX(), mCropRect.centerY());
                mAngle += angle - mLastFingerAngle;
                applyMatrix();
            }
            mLastFingerAngle = angle;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            setImageToWrapCropBounds();
        }
        return true;
    }
}
