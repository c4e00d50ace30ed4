/*
 * A square grid cell for a media picker: it shows a thumbnail, a GIF tag and, for videos, a
 * duration label and play icon, and it copies the library CheckView's state onto a separate
 * image-based check indicator. Callers call preBindMedia before bindMedia, because bindMedia reads
 * the resize size, placeholder and countable flag from the stored PreBindInfo. onClick also reads
 * the view holder from PreBindInfo. Taps on the thumbnail and on either check view go to the
 * registered listener. The check setters update both check views, so they stay in step.
 */
package com.pelnelix.ventures.tm_news.view.matisse.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_news.R;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.ui.widget.CheckView;
import com.zhihu.matisse.internal.ui.widget.SquareFrameLayout;

public class NewsMediaGrid extends SquareFrameLayout implements View.OnClickListener {

    private ImageView mThumbnail;
    private CheckView mCheckView;
    /**
     * Image-only check indicator shown in place of mCheckView; its drawable is switched between
     * the checked and unchecked icons by the setters below.
     */
    private ImageView mCheckView2;
    private ImageView mGifTag;
    private TextView mVideoDuration;
    private ImageView mVideoPlay;

    private Item mMedia;
    /**
     * Set by preBindMedia; bindMedia and onClick read its fields, so it must be set before either
     * runs.
     */
    private PreBindInfo mPreBindInfo;
    private OnMediaGridClickListener mListener;

    public NewsMediaGrid(Context context) {
        super(context);
        init(context);
    }

    public NewsMediaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Passing attachToRoot true adds the inflated children to this layout, which is what lets
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.news_media_grid_content, this, true);
        mThumbnail = findViewById(R.id.media_thumbnail);
        mCheckView = findViewById(R.id.check_view);
        mCheckView2 = findViewById(R.id.check_view_2);
        mGifTag = findViewById(R.id.gif);
        mVideoDuration = findViewById(R.id.video_duration);
        mVideoPlay = findViewById(R.id.video_play);

        mThumbnail.setOnClickListener(this);
        mCheckView.setOnClickListener(this);
        mCheckView2.setOnClickListener(this);

        // the image-based check view replaces the library's CheckView visually
        mCheckView.setVisibility(INVISIBLE);
        mCheckView2.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            if (v == mThumbnail) {
                // The view holder from PreBindInfo is passed along so the listener can tell which
                // adapter row was tapped.
                mListener.onThumbnailClicked(mThumbnail, mMedia, mPreBindInfo.mViewHolder);
            } else if (v == mCheckView || v == mCheckView2) {
                // The hidden library CheckView is passed even when the visible image was tapped,
                // so the listener gets the same view type for both.
                mListener.onCheckViewClicked(mCheckView, mMedia, mPreBindInfo.mViewHolder);
            }
        }
    }

    public void preBindMedia(PreBindInfo info) {
        mPreBindInfo = info;
    }

    public void bindMedia(Item item) {
        mMedia = item;
        // Each step reads mMedia, so it is assigned first; every step sets the visibility or
        // content of its views, so a reused cell does not keep the previous item's state.
        setGifTag();
        initCheckView();
        setImage();
        setVideoDuration();
    }

    public Item getMedia() {
        return mMedia;
    }

    private void setGifTag() {
        mGifTag.setVisibility(mMedia.isGif() ? VISIBLE : GONE);
    }

    private void initCheckView() {
        // Countable mode comes from PreBindInfo rather than from the item.
        mCheckView.setCountable(mPreBindInfo.mCheckViewCountable);
    }

    /**
     * The enabled flag is also mirrored onto the image view, using the same two drawables as the
     * checked state.
     */
    public void setCheckEnabled(boolean enabled) {
        mCheckView.setEnabled(enabled);

        if (enabled) {
            mCheckView2.setImageResource(R.drawable.ic_news_matisse_checked);
        } else {
            mCheckView2.setImageResource(R.drawable.ic_news_matisse_un_checked);
        }
    }

    public void setCheckedNum(int checkedNum) {
        mCheckView.setCheckedNum(checkedNum);

        // Any value other than CheckView.UNCHECKED counts as checked, so a selection number of 1
        // or 3 both show the checked icon.
        if (checkedNum != CheckView.UNCHECKED) {
            mCheckView2.setImageResource(R.drawable.ic_news_matisse_checked);
        } else {
            mCheckView2.setImageResource(R.drawable.ic_news_matisse_un_checked);
        }
    }

    public void setChecked(boolean checked) {
        mCheckView.setChecked(checked);
        if (checked) {
            mCheckView2.setImageResource(R.drawable.ic_news_matisse_checked);
        } else {
            mCheckView2.setImageResource(R.drawable.ic_news_matisse_un_checked);
        }
    }

    private void setImage() {
        // GIF items go through the engine's GIF loader and all others through the static loader;
        // the engine is the global one held by SelectionSpec.
        if (mMedia.isGif()) {
            SelectionSpec.getInstance().imageEngine.loadGifThumbnail(getContext(), mPreBindInfo.mResize,
                    mPreBindInfo.mPlaceholder, mThumbnail, mMedia.getContentUri());
        } else {
            SelectionSpec.getInstance().imageEngine.loadThumbnail(getContext(), mPreBindInfo.mResize,
                    mPreBindInfo.mPlaceholder, mThumbnail, mMedia.getContentUri());
        }
    }

    private void setVideoDuration() {
        if (mMedia.isVideo()) {
            mVideoDuration.setVisibility(VISIBLE);
            mVideoPlay.setVisibility(VISIBLE);
            // The duration is divided by 1000 before formatting as elapsed seconds, e.g. 95000
            // becomes 95, shown as 01:35; integer division drops any remainder, so 95999 also
            // shows 01:35.
            mVideoDuration.setText(DateUtils.formatElapsedTime(mMedia.duration / 1000));

        } else {
            mVideoDuration.setVisibility(GONE);
            mVideoPlay.setVisibility(GONE);
        }
    }

    public void setOnMediaGridClickListener(OnMediaGridClickListener listener) {
        mListener = listener;
    }


    /**
     * After this, onClick finds no listener and taps are ignored.
     */
    public void removeOnMediaGridClickListener() {
        mListener = null;
    }

    /**
     * Per-cell values supplied by the adapter before binding.
     */
    public static class PreBindInfo {
        int mResize;
        Drawable mPlaceholder;
        boolean mCheckViewCountable;
        RecyclerView.ViewHolder mViewHolder;

        public PreBindInfo(int resize, Drawable placeholder, boolean checkViewCountable, RecyclerView.ViewHolder viewHolder) {
            mResize = resize;
            mPlaceholder = placeholder;
            mCheckViewCountable = checkViewCountable;
            mViewHolder = viewHolder;
        }
    }

    public interface OnMediaGridClickListener {
        void onThumbnailClicked(ImageView thumbnail, Item item, RecyclerView.ViewHolder holder);

        void onCheckViewClicked(CheckView checkView, Item item, RecyclerView.ViewHolder holder);
    }
}
