/*
 * Adds to TMPLayer a way to resize the cover image container to match the video's orientation.
 */
package com.pelnelix.ventures.tm_news.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 竖屏滑动页的播放器：竖版视频的封面铺满高度，横版的居中
 */
public class TMPlayer2 extends TMPLayer {

    public TMPlayer2(Context context) {
        super(context);
    }

    public TMPlayer2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoVertical(boolean videoVertical) {
        // Width always fills the parent. Height fills for vertical video and wraps for horizontal
        // video, and the container is centered in both cases.
        mThumbImageViewLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                videoVertical ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
