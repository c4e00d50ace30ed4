/*
 * Implements the Matisse image engine with Glide: each uri is decoded as a bitmap, center-cropped
 * to a square of resize by resize pixels, and shown with the given placeholder.
 */
package com.pelnelix.ventures.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * 媒体选择器用 Glide 加载缩略图
 */
public class Glide4Engine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // GIFs use the same bitmap path, so their thumbnails show a still frame rather than an
        // animation.
        loadThumbnail(context, resize, placeholder, imageView, uri);
    }
}
