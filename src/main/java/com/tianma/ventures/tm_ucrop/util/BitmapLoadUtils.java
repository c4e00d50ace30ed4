/*
 * Decodes an image from a content address in two passes, first reading only its size and then
 * decoding with a power-of-two sample size.
 */
package com.tianma.ventures.tm_ucrop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class BitmapLoadUtils {

    /**
     * 读出图片，边长超过 maxSize 时按 2 的倍数缩小
     */
    public static Bitmap decode(Context context, Uri uri, int maxSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            close(in);
        }
        // Example: a 5000×3000 image with maxSize 2048 gives 5000 at 1, 2500 at 2 and 1250 at 4,
        // so it decodes at 4; the division is integer.
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        // The second pass decodes pixels, and the stream is reopened because the bounds pass
        // consumed the first one.
        options.inJustDecodeBounds = false;
        in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            close(in);
        }
    }

    /**
     * Skips null and swallows close errors so finally blocks never throw from it.
     */
    public static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
