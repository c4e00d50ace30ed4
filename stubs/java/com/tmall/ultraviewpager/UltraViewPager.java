/* Stand-in for UltraViewPager (JCenter, not served): only its type is used (a ButterKnife binding), so a plain
   RelativeLayout. */
package com.tmall.ultraviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class UltraViewPager extends RelativeLayout {
    public UltraViewPager(Context context) {
        super(context);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
