/*
 * Gives height-to-width ratios for image styles and builds Glide options for center-cropped images
 * with rounded corners.
 */
package com.pelnelix.ventures.tm_news.util;

import android.content.res.Resources;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtils {

    /**
     * small_style 对应的高宽比：1 为 4:3，2 为 16:9，3 为 1:1，4 为 3:4（竖图），其余按 4:3
     */
    public static float getRatio(int style) {
        // Returns height over width, so a 360 px wide image with style 2 is 360 * 9 / 16 = 202.5
        // px high.
        switch (style) {
            case 2:
                return 9f / 16;
            case 3:
                return 1f;
            case 4:
                return 4f / 3;
            default:
                return 3f / 4;
        }
    }

    /**
     * 居中裁剪并加圆角（radius 单位 dp）
     */
    public static RequestOptions createOption(int radius) {
        // RoundedCorners rejects a radius under 1 px, so a radius of 0 dp is raised to 1 px.
        int px = Math.max(1, Math.round(radius * Resources.getSystem().getDisplayMetrics().density));
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px));
    }
}
