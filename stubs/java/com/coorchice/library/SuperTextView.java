/* Stand-in for CoorChice SuperTextView (JitPack, not served): a TextView whose background is a shape with a
   solid colour and a 1dp stroke colour. */
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    private final GradientDrawable shape = new GradientDrawable();

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView setSolid(int color) {
        shape.setColor(color);
        setBackground(shape);
        return this;
    }

    public SuperTextView setStrokeColor(int color) {
        shape.setStroke((int) (getResources().getDisplayMetrics().density + 0.5f), color);
        setBackground(shape);
        return this;
    }
}
