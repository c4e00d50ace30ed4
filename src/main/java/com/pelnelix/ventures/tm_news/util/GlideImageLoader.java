/*
 * Banner image loader that hands each path, whatever its type, to Glide, so anything Glide can
 * load works, such as a URL string or a resource id.
 */
package com.pelnelix.ventures.tm_news.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载（Glide）
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
