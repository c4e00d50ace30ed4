/*
 * A LinearLayout that claims every touch gesture from its children. Because interception always
 * returns true, child views never receive touch events, and the layout handles each gesture
 * through the standard LinearLayout onTouchEvent.
 */
package com.pelnelix.ventures.tm_news.adapter.hbb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class MYLL extends LinearLayout {

    public MYLL(Context context) {
        super(context);
    }

    public MYLL(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MYLL(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MYLL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true from the first DOWN event sends the whole gesture to this layout's
        // onTouchEvent, and children receive only a CANCEL, if anything at all.
        return true;
    }
}
