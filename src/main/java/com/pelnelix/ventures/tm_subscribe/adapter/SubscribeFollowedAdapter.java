/*
 * Shows the followed sources as avatar-and-name cells, where an item with subscribe_id -1 acts as
 * a "follow more" entry. Normal items load their logo with a circular crop and open that source's
 * home page with its id. The -1 item shows a fixed drawable and label and opens the all-sources
 * screen instead. Views are looked up inside the item on every bind.
 */
package com.pelnelix.ventures.tm_subscribe.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeChildBean;
import com.pelnelix.ventures.tm_subscribe.view.AllSubscribeActivity;
import com.pelnelix.ventures.tm_subscribe.view.SubscribeHomePageActivity;

import java.util.List;

public class SubscribeFollowedAdapter extends RecyclerView.Adapter<SubscribeFollowedAdapter.TypeViewHolder> {

    private final List<SubscribeChildBean> childList;
    private final Context context;
    public SubscribeFollowedAdapter(Context context, List<SubscribeChildBean> typeList) {
        this.childList = typeList;
        this.context = context;
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_followed, parent, false);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
       SubscribeChildBean item = childList.get(position);
        TextView name_tv = (TextView) holder.itemView.findViewById(R.id.tv_subscribe_name);
        ImageView avatar_img = (ImageView) holder.itemView.findViewById(R.id.subscribe_avatar_iv);
        // The -1 entry gets a fixed icon and the label 关注更多 instead of a remote logo. This test
        // must agree with the one in the click handler below.
        if (item.getSubscribe_id() == -1) {
            avatar_img.setImageResource(R.drawable.btn_follow_more);
            name_tv.setText("关注更多");
        } else {
            RequestOptions opition = new RequestOptions().circleCrop();
            Glide.with(context)
                    .load(item.getHead_logo())
                    .apply(opition)
                    .into(avatar_img);
            name_tv.setText(item.getName());
        }

        // Same -1 test as the binding: the marker opens AllSubscribeActivity with no extras, and
        // any other id opens SubscribeHomePageActivity. For example, an item with subscribe_id 42
        // starts the home page with 42 under the key subscribe_id.
        holder.itemView.setOnClickListener(view -> {
            Intent intent;
            if (item.getSubscribe_id() == -1) {
                intent = new Intent(context, AllSubscribeActivity.class);
            } else {
                intent = new Intent(context, SubscribeHomePageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("subscribe_id", item.getSubscribe_id());
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return childList == null ? 0 : childList.size();
    }

    /**
     * Holds no view fields; onBindViewHolder finds the name and avatar views each time.
     */
    static class TypeViewHolder extends RecyclerView.ViewHolder {

        public TypeViewHolder(View v) {
            super(v);
        }
    }
}
