/*
 * A ViewPager subclass that adds no behavior and provides the two constructors, one for code and
 * one for XML inflation.
 */
package com.pelnelix.ventures.tm_news.widget.gallery;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 图集详情的图片翻页容器
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from an XML layout.
     */
    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
