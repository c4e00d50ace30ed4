/*
 * Scales a bitmap to a size or trims it to a top slice, clamping each requested size to at least 1
 * px because Bitmap rejects zero dimensions; for example, a crop height of 5000 on a 1200 px image
 * keeps 1200.
 */
package com.pelnelix.ventures.tm_news.util;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * 缩放到给定宽高
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true);
    }

    /**
     * 从顶部起裁出给定高度（不超过原图高度）
     */
    public static Bitmap cropBitmapTopToBottom(Bitmap bitmap, float height) {
        int h = Math.max(1, Math.min(bitmap.getHeight(), Math.round(height)));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), h);
    }
}
