/* Stand-in for sclimin FlipLayoutManager's FlipSampleLayout (no registry): the page frame of a flip list,
   a plain FrameLayout. */
package com.sclimin.recycler.flip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FlipSampleLayout extends FrameLayout {
    public FlipSampleLayout(Context context) {
        super(context);
    }

    public FlipSampleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
