/*
 * Shows a list of media albums in a RecyclerView, each row with a Glide-loaded cover, a display
 * name, an item count and a mark for the selected album. Tapping a row clears the selected flag on
 * every album, sets it on the tapped one, reports that album to the optional listener, then
 * redraws the list. Selection state lives in the NewsAlbum objects themselves, so whoever passed
 * in the list sees the change.
 */
package com.pelnelix.ventures.tm_news.view.matisse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.NewsAlbum;

import java.util.List;

public class NewsAlbumAdapter extends RecyclerView.Adapter<NewsAlbumAdapter.AlbumViewHolder> {

    private Context context;
    /**
     * May be null, in which case the adapter shows zero rows.
     */
    private List<NewsAlbum> albums;
    private OnSelectedAlbumListener onSelectedAlbumListener;

    public NewsAlbumAdapter(Context context, List<NewsAlbum> albums) {
        this.context = context;
        this.albums = albums;
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_matisse_album, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        NewsAlbum album = albums.get(position);
        Glide.with(context).load(album.getCoverUri()).into(holder.ivAlbumCover);
        holder.tvAlbumName.setText(album.getDisplayName(context));
        holder.tvAlBumCount.setText(String.valueOf(album.getCount()));
        if (album.isSelected()) {
            holder.ivAlbumSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivAlbumSelected.setVisibility(View.GONE);
        }

        // The click handler keeps the album and position from this bind; the full refresh below
        // rebinds every row, so later clicks use fresh values.
        holder.itemView.setOnClickListener(view -> {
            // Clearing all flags first leaves exactly one album selected after the tap.
            for (NewsAlbum album1 : albums) {
                album1.setSelected(false);
            }
            album.setSelected(true);
            if (onSelectedAlbumListener != null) {
                onSelectedAlbumListener.onSelectedAlbum(album, position);
            }
            // A full refresh is used because the row that was selected before can be anywhere in
            // the list.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return albums == null ? 0 : albums.size();
    }

    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivAlbumCover;
        public TextView tvAlbumName;
        public TextView tvAlBumCount;
        public ImageView ivAlbumSelected;

        /**
         * These IDs must exist in the item layout, or findViewById returns null and binding
         * throws.
         */
        public AlbumViewHolder(View itemView) {
            super(itemView);
            ivAlbumCover = itemView.findViewById(R.id.ivAlbumCover);
            tvAlbumName = itemView.findViewById(R.id.tvAlbumName);
            tvAlBumCount = itemView.findViewById(R.id.tvAlbumCount);
            ivAlbumSelected = itemView.findViewById(R.id.ivAlbumSelected);
        }
    }

    public interface OnSelectedAlbumListener {
        void onSelectedAlbum(NewsAlbum album, int position);
    }

    /**
     * Passing null turns off callbacks, but tapping a row still changes the selection.
     */
    public void setOnSelectedAlbumListener(OnSelectedAlbumListener onSelectedAlbumListener) {
        this.onSelectedAlbumListener = onSelectedAlbumListener;
    }
}
