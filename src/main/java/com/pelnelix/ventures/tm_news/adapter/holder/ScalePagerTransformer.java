/*
 * Shrinks ViewPager pages as they move away from the centre and pulls them back toward it, so the
 * neighbouring pages show as smaller cards beside the current one.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePagerTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {

        if (position >= -1f || position <= 1) {
            final float height = view.getHeight();
            final float width = view.getWidth();
            // The scale is never below 0.8. For example, at position 0.1 the scale is max(0.8,
            // 0.9) = 0.9. For a 1000×500 page, reducedWidth = 50 and reducedHeight = 25, so the
            // translation is -50 + 12.5 = -37.5 px. Pages left of centre (negative position) get
            // the mirrored positive shift.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float reducedHeight = height * (1 - scaleFactor) / 2;
            float reducedWidth = (1 - scaleFactor) * width / 2;
            view.setPivotY(height * 0.5f);
            view.setPivotX(width * 0.5f);
            if (position < 0) {
                view.setTranslationX(reducedWidth - reducedHeight / 2);
            } else {
                view.setTranslationX(-reducedWidth + reducedHeight / 2);
            }
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
