/*
 * Adds nothing to SwitchCompat and keeps only the two-argument constructor that layout inflation
 * uses.
 */
package com.system.tianmayunxi.zp01yx_bwusb.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关
 */
public class SwitchView extends SwitchCompat {

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
