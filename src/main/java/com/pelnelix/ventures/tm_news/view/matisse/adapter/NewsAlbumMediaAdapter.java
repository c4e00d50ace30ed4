/*
 * Drives the media grid for one album from a media cursor. Each cursor row becomes a capture cell
 * or a media cell, chosen by the item's capture flag. Selection state lives in a
 * SelectedItemCollection shared with the host, and this adapter only reads it to draw check marks
 * and changes it on check clicks. Thumbnail clicks, check updates and capture taps go to the
 * listeners given in setListeners, and each listener may be null. swapCursor must be called before
 * the grid shows anything.
 */
package com.pelnelix.ventures.tm_news.view.matisse.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.view.matisse.widget.NewsMediaGrid;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.internal.ui.widget.CheckView;

/**
 * 相册里的媒体网格：“全部”相册开启拍照时第一格是拍照入口，其余每格一个图片或视频，勾选时按规则（数量、过滤器）决定能否选中
 */
public class NewsAlbumMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NewsMediaGrid.OnMediaGridClickListener {

    /**
     * These view-type values are compared in onCreateViewHolder, so they only need to be distinct
     * from each other.
     */
    private static final int VIEW_TYPE_CAPTURE = 1;
    private static final int VIEW_TYPE_MEDIA = 2;

    private final Context mContext;
    private final SelectedItemCollection mSelectedCollection;
    private final SelectionSpec mSelectionSpec;
    private final Album mAlbum;
    /**
     * A single placeholder drawable is shared by every cell while its thumbnail loads.
     */
    private final Drawable mPlaceholder = new ColorDrawable(Color.DKGRAY);
    private final int mImageResize;
    private Cursor mCursor;
    private CheckStateListener mCheckStateListener;
    private OnMediaClickListener mOnMediaClickListener;
    private OnPhotoCapture mOnPhotoCapture;

    public NewsAlbumMediaAdapter(Context context, SelectedItemCollection selectedCollection, Album album) {
        mContext = context;
        mSelectedCollection = selectedCollection;
        mAlbum = album;
        mSelectionSpec = SelectionSpec.getInstance();
        // The thumbnail size is screen width divided by columns, then scaled. For example, 1080 px
        // across 3 columns with scale 0.5 gives 360 × 0.5 = 180 px.
        mImageResize = (int) (context.getResources().getDisplayMetrics().widthPixels / mSelectionSpec.spanCount * mSelectionSpec.thumbnailScale);
    }

    /**
     * A null cursor is accepted and makes the grid empty through getItemCount.
     */
    public void swapCursor(Cursor cursor) {
        mCursor = cursor;
        notifyDataSetChanged();
    }

    public void setListeners(CheckStateListener checkStateListener, OnMediaClickListener onMediaClickListener, OnPhotoCapture onPhotoCapture) {
        mCheckStateListener = checkStateListener;
        mOnMediaClickListener = onMediaClickListener;
        mOnPhotoCapture = onPhotoCapture;
    }

    /**
     * This moves the shared cursor, so getItemViewType and onBindViewHolder each reposition it
     * before reading. No caller may rely on the cursor's position between calls.
     */
    private Item itemAt(int position) {
        mCursor.moveToPosition(position);
        return Item.valueOf(mCursor);
    }

    @Override
    public int getItemCount() {
        // A null or closed cursor counts as zero items, so the adapter never reads rows from it.
        return mCursor == null || mCursor.isClosed() ? 0 : mCursor.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return itemAt(position).isCapture() ? VIEW_TYPE_CAPTURE : VIEW_TYPE_MEDIA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The capture cell has no item to bind, so its click handler is set once here and calls
        // the capture listener if one is set.
        if (viewType == VIEW_TYPE_CAPTURE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_media_capture, parent, false);
            view.setOnClickListener(v -> {
                if (mOnPhotoCapture != null) {
                    mOnPhotoCapture.capture();
                }
            });
            return new RecyclerView.ViewHolder(view) {
            };
        }
        NewsMediaGrid grid = new NewsMediaGrid(parent.getContext());
        grid.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(grid) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Capture holders are not NewsMediaGrid views and need no per-position binding.
        if (!(holder.itemView instanceof NewsMediaGrid)) {
            return;
        }
        NewsMediaGrid grid = (NewsMediaGrid) holder.itemView;
        Item item = itemAt(position);
        // The size, placeholder, counting mode and holder go in before bindMedia, so the item is
        // drawn with them.
        grid.preBindMedia(new NewsMediaGrid.PreBindInfo(mImageResize, mPlaceholder, mSelectionSpec.countable, holder));
        grid.bindMedia(item);
        grid.setOnMediaGridClickListener(this);
        setCheckStatus(item, grid);
    }

    /**
     * A check stays enabled while the item is checked, so it can always be unchecked. Unchecked
     * items are disabled once the maximum is reached. For example, with a limit of 9 and 9 chosen,
     * only the 9 checked cells accept taps.
     */
    private void setCheckStatus(Item item, NewsMediaGrid grid) {
        if (mSelectionSpec.countable) {
            int checkedNum = mSelectedCollection.checkedNumOf(item);
            grid.setCheckEnabled(checkedNum != CheckView.UNCHECKED || !mSelectedCollection.maxSelectableReached());
            grid.setCheckedNum(checkedNum);
        } else {
            boolean selected = mSelectedCollection.isSelected(item);
            grid.setCheckEnabled(selected || !mSelectedCollection.maxSelectableReached());
            grid.setChecked(selected);
        }
    }

    @Override
    public void onThumbnailClicked(ImageView thumbnail, Item item, RecyclerView.ViewHolder holder) {
        if (mOnMediaClickListener != null) {
            // The position is read at click time from the holder, so it matches the current layout
            // rather than the position at bind time.
            mOnMediaClickListener.onMediaClick(mAlbum, item, holder.getAdapterPosition());
        }
    }

    @Override
    public void onCheckViewClicked(CheckView checkView, Item item, RecyclerView.ViewHolder holder) {
        // In countable mode the item counts as selected when it has a check number. Otherwise the
        // collection's own selected flag is used.
        boolean selected = mSelectionSpec.countable ? mSelectedCollection.checkedNumOf(item) != CheckView.UNCHECKED
                : mSelectedCollection.isSelected(item);
        if (selected) {
            mSelectedCollection.remove(item);
        } else {
            // A non-null cause means the item is rejected, so nothing is added and no update is
            // sent. The cause is passed to handleCause before this test.
            IncapableCause cause = mSelectedCollection.isAcceptable(item);
            IncapableCause.handleCause(mContext, cause);
            if (cause != null) {
                return;
            }
            mSelectedCollection.add(item);
        }
        // The whole grid is refreshed because reaching or leaving the maximum changes the enabled
        // state, and in countable mode the numbers, of other cells too.
        notifyDataSetChanged();
        if (mCheckStateListener != null) {
            mCheckStateListener.onUpdate();
        }
    }

    public interface CheckStateListener {
        void onUpdate();
    }

    public interface OnMediaClickListener {
        void onMediaClick(Album album, Item item, int adapterPosition);
    }

    public interface OnPhotoCapture {
        void capture();
    }
}
