/*
 * A plain FrameLayout usable from XML; the child views placed in the layout make up the title bar.
 */
package com.system.tianmayunxi.zp01yx_bwusb.views.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 标题栏：布局里放入标题等子 View
 */
public class TitleBarView extends FrameLayout {

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
