/*
 * Draws a white horizontal line that animates outward from the screen centre to full screen width
 * while loading. handleLoading creates an ObjectAnimator that drives the distance property, which
 * is the inset of both line ends, and redraws on every frame. onDraw reads distance to place the
 * ends. Detaching from the window cancels the animator and reattaching restarts it, so it runs
 * only after handleLoading has been called once.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelnelix.ventures.tools.TMAndroid;

/**
 * 加载中的线条动画
 */
public class LoadingLine extends View {

    private static final String TAG = "LOVE";

    private Paint mPaint;

    private int width;
    /**
     * Length of one growth cycle in milliseconds.
     */
    private static final int TIME = 1000;

    private ObjectAnimator mAnimator;

    private int locationX;
    /**
     * Inset in pixels from each end of the screen-width span; 0 draws the full width.
     */
    private int distance;
    private float radius;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }


    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public int getLocationX() {
        return locationX;
    }

    public void setLocationX(int locationX) {
        this.locationX = locationX;
    }

    public LoadingLine(Context context) {
        this(context, null);
    }

    public LoadingLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LoadingLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setColor(Color.parseColor("#ffffff"));
        // Screen width in pixels, read once here. onDraw and handleLoading use it instead of the
        // view's own measured width.
        width = TMAndroid.getDisplayMetrics(getContext()).widthPixels;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.i(TAG, getWidth() + "---" + getMeasuredWidth());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 1080px screen with distance 300, the line runs from x 300 to x 780, which is 480px
        // long.
        canvas.drawLine(distance, 0, width - distance, 1, mPaint);
    }

    public void handleLoading() {
        // "distance" is resolved to setDistance by name, so renaming that setter breaks the
        // animation. The line grows from 20px to full width every second, restarting forever. Each
        // call replaces the previous animator.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // With a width of 1080 the inset goes from 530 to 0, so each cycle starts at x 530 to 550
        // and ends spanning 0 to 1080.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "distance", width / 2 - 10, 0);
        animator.setDuration(TIME);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // setDistance only stores the value, so each frame must call invalidate to trigger onDraw.
        animator.addUpdateListener(animation -> {
            invalidate();
        });
        mAnimator = animator;
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled animator reports not started, so a view reattached after a detach resumes
        // the loop from its first frame.
        if (mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
