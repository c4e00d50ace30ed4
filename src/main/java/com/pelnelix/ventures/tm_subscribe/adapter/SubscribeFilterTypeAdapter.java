/*
 * Shows subscription categories as a single-select list. Tapping one clears every item's selected
 * flag, selects the tapped item, redraws all rows and reports its type_id to the optional
 * listener. The selected row gets a white background, and the others a light grey one.
 */
package com.pelnelix.ventures.tm_subscribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeTypeBean;

import java.util.List;

public class SubscribeFilterTypeAdapter extends RecyclerView.Adapter<SubscribeFilterTypeAdapter.TypeViewHolder> {

    private final List<SubscribeTypeBean> typeList;
    private final Context context;
    /**
     * May be null, in which case taps only change the selection.
     */
    private OnChangeSubscribeTypeListener onChangeSubscribeTypeListener;

    public SubscribeFilterTypeAdapter(Context context, List<SubscribeTypeBean> typeList, OnChangeSubscribeTypeListener onChangeSubscribeTypeListener) {
        this.typeList = typeList;
        this.context = context;
        this.onChangeSubscribeTypeListener = onChangeSubscribeTypeListener;
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_filter_type, parent, false);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
        SubscribeTypeBean item = typeList.get(position);
        holder.typeNameTv.setText(item.getType_name());
        if (item.isSelected()) {
            holder.typeNameTv.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.typeNameTv.setBackgroundColor(context.getResources().getColor(R.color.color_F6F6F6));
        }
        // Selection lives in the beans, so it survives rebinds and stays in the caller's list. The
        // listener is called after the redraw is requested.
        holder.typeNameTv.setOnClickListener(view -> {
            for (SubscribeTypeBean temp : typeList) {
                temp.setSelected(false);
            }
            item.setSelected(true);
            notifyDataSetChanged();
            if (onChangeSubscribeTypeListener != null) {
                onChangeSubscribeTypeListener.onChange(item.getType_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return typeList == null ? 0: typeList.size();
    }

    static class TypeViewHolder extends RecyclerView.ViewHolder {
        public TextView typeNameTv;

        public TypeViewHolder(View v) {
            super(v);
            typeNameTv = (TextView) v.findViewById(R.id.type_name_tv);
        }
    }

    /**
     * Receives the type_id of the tapped category, and is called even when that category was
     * already selected.
     */
    public interface OnChangeSubscribeTypeListener {
        void onChange(int type_id);
    }
}
