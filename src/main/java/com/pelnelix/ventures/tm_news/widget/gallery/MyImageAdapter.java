/*
 * Supplies the full-screen gallery pager with one zoomable PhotoView per GalleryBean. Each image
 * is loaded with Glide, showing a default news icon until it arrives. Tapping any page finishes
 * the hosting activity.
 */
package com.pelnelix.ventures.tm_news.widget.gallery;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.plugins.multi_image_selector.view.PhotoView;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.GalleryBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyImageAdapter extends PagerAdapter {


    public static final String TAG = "MyImageAdapter";

    /**
     * Backing list read by position in instantiateItem; a null list is treated as empty by
     * getCount.
     */
    private final List<GalleryBean> images;
    /**
     * Used as the Glide lifecycle owner and view context, and finished when a page is tapped.
     */
    private final AppCompatActivity activity;

    public MyImageAdapter(List<GalleryBean> imgs, AppCompatActivity activity) {
        this.images = imgs;
        this.activity = activity;
    }


    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        // The position comes from the pager and is always below getCount, so the lookup stays in
        // range.
        GalleryBean image = images.get(position);
        PhotoView iv = new PhotoView(activity);

        GlideApp.with(activity)
                .load(image.getImg_url())
                .placeholder(R.drawable.ic_news_icon_default)
                .into(iv);

        // The view is added to the container and also returned, so the view itself is the page key
        // matched by isViewFromObject and removed in destroyItem.
        container.addView(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: ");
                activity.finish();
            }
        });
        return iv;
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View) object);
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page rather than keep existing views.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        return view == object;
    }

}
