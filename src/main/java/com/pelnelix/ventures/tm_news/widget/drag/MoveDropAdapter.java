/*
 * Fills a grid with picture cells for a list of publish resources. An entry with a local path
 * shows that image with rounded corners and reacts to long presses. An entry without one shows an
 * add-picture button whose tap asks the listener to open an image chooser. Each cell's adapter
 * position is stored as a view tag during binding and read back in onLongClick, so long presses
 * report where the cell currently sits. The listener is optional and is set separately from
 * construction.
 */
package com.pelnelix.ventures.tm_news.widget.drag;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishResourceBean;
import com.pelnelix.ventures.tm_news.util.GlideRoundTransform;
import com.pelnelix.ventures.tm_news.util.ScreenUtil;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.List;

public class MoveDropAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnLongClickListener {
    /**
     * The caller's list is stored as given, so changes the caller makes to it appear here once the
     * adapter is notified.
     */
    private final List<PublishResourceBean> data;

    private final Context context;
    private OnAdapterListener onAdapterListener;

    /**
     * Besides the item layout, this resource id serves as the key for the position tag, since
     * View.setTag with a key requires a resource id.
     */
    private static final int mLayout = R.layout.item_publish_atlas_picture;

    public void setOnAdapterListener(OnAdapterListener onAdapterListener) {
        this.onAdapterListener = onAdapterListener;
    }

    public interface OnAdapterListener {
        void onItemLongClick(View v, int position);

        void onChooseImageClick();
    }

    public MoveDropAdapter(Context context, List<PublishResourceBean> data) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent discards the root's XML layout params, and RecyclerView
        // applies its default ones instead.
        View inflate = LayoutInflater.from(context).inflate(mLayout, null);
        return new MoveDropViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MoveDropViewHolder) {
            PublishResourceBean imageItem = data.get(position);
            MoveDropViewHolder moveDropViewHolder = (MoveDropViewHolder) holder;
            // TextUtils.isEmpty is true for both null and "", so either case gets the add-picture
            // placeholder.
            if (!TextUtils.isEmpty(imageItem.getLocal_path())) {
                RequestOptions requestOptions = new RequestOptions().transform(new GlideRoundTransform(4));
                Glide.with(context).load(imageItem.getLocal_path()).apply(requestOptions).into(moveDropViewHolder.ivAtlas);
            } else {
                moveDropViewHolder.ivAtlas.setImageResource(R.drawable.btn_atlas_add_picture);
            }

            // The tag is rewritten on every bind so a recycled or moved cell reports its new
            // position.
            moveDropViewHolder.itemView.setTag(mLayout, position);
            int screenWidth = ScreenUtil.getScreenWidth(context);
            // Four 15dp gaps are taken from the screen width and the rest is split into three. For
            // example, with a 1080px screen and 15dp = 45px, (1080 - 180) / 3 = 300px. Integer
            // division drops any remainder.
            int itemWidth = (screenWidth - TMDensity.dipToPx(context, 15) * 4) / 3;
            // The cast requires ivAtlas's parent in the item layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) moveDropViewHolder.ivAtlas.getLayoutParams();
            layoutParams.height = itemWidth;
            moveDropViewHolder.ivAtlas.setLayoutParams(layoutParams);
            // Holders are recycled, so listeners from a previous binding are cleared first;
            // otherwise a cell that once held a picture could keep its long-click on an add cell.
            moveDropViewHolder.itemView.setOnClickListener(null);
            moveDropViewHolder.itemView.setOnLongClickListener(null);
            moveDropViewHolder.itemView.setLongClickable(false);
            moveDropViewHolder.itemView.setClickable(false);

            if (TextUtils.isEmpty(imageItem.getLocal_path())) {
                // Setting a listener makes the view clickable again after the reset above.
                moveDropViewHolder.itemView.setOnClickListener(v -> {
                    if (onAdapterListener != null) {
                        onAdapterListener.onChooseImageClick();
                    }
                });
            } else {
                moveDropViewHolder.itemView.setOnLongClickListener(this);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return data != null ? data.size() : 0;
    }

    @Override
    public boolean onLongClick(View v) {
        // Reads the position stored during binding; the cast unboxes it, so a view without the tag
        // would throw.
        int currentPosition = (int) v.getTag(mLayout);
        if (onAdapterListener != null) {
            onAdapterListener.onItemLongClick(v, currentPosition);
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    public static class MoveDropViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAtlas;

        public MoveDropViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAtlas = itemView.findViewById(R.id.ivAtlas);
        }
    }
}
