/*
 * Shows creation types as selectable chips. A row is highlighted when its bean is marked selected
 * or its type_id equals the id given to the constructor. Tapping an unselected row resets that id
 * to 0, unmarks every bean, marks the tapped one and redraws all rows, so after the first tap the
 * beans' selected flags alone decide the highlight.
 */
package com.pelnelix.ventures.tm_news.adapter.creator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.creator.CreateTypeBean;

import java.util.List;

public class ChooseCreateTypeAdapter extends RecyclerView.Adapter<ChooseCreateTypeAdapter.ChooseCreateTypeViewHolder> {

    private final Context context;
    private final List<CreateTypeBean> data;
    /**
     * The id of the initially chosen type; it stays in effect only until the first tap on an
     * unselected row.
     */
    private int selectedTypeId;

    public ChooseCreateTypeAdapter(Context context, List<CreateTypeBean> data, int selectedTypeId) {
        this.context = context;
        this.data = data;
        this.selectedTypeId = selectedTypeId;
    }

    @NonNull
    @Override
    public ChooseCreateTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_create_type, parent, false);

        return new ChooseCreateTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseCreateTypeViewHolder holder, int position) {
        CreateTypeBean createTypeBean = data.get(position);

        holder.tvCreateTypeName.setText(createTypeBean.getType_name());

        // 设置选中状态
        if (createTypeBean.isSelected() || createTypeBean.getType_id() == selectedTypeId){
            // Selected rows get a filled chip in the accent colour with white text; unselected
            // rows keep the same stroke with a white fill and accent text.
            holder.tvCreateTypeName.setSolid(context.getResources().getColor(R.color.color_E9B360));
            holder.tvCreateTypeName.setStrokeColor(context.getResources().getColor(R.color.color_E9B360));
            holder.tvCreateTypeName.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.tvCreateTypeName.setSolid(context.getResources().getColor(R.color.white));
            holder.tvCreateTypeName.setStrokeColor(context.getResources().getColor(R.color.color_E9B360));
            holder.tvCreateTypeName.setTextColor(context.getResources().getColor(R.color.color_E9B360));
        }

        // 条目点击事件
        holder.itemView.setOnClickListener(v -> {
            // Tapping the already-selected bean does nothing; a row highlighted only through
            // selectedTypeId is not marked selected, so tapping it goes on and marks it.
            if (createTypeBean.isSelected()){
                return;
            }
            // Setting 0 stops the constructor id from highlighting its row; any type whose id is 0
            // would match it.
            selectedTypeId = 0;
            for (CreateTypeBean bean : data){
                bean.setSelected(false);
            }
            createTypeBean.setSelected(true);
            // Every row is redrawn because the previously selected row's position is not tracked.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class ChooseCreateTypeViewHolder extends RecyclerView.ViewHolder{
        public SuperTextView tvCreateTypeName;

        public ChooseCreateTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCreateTypeName =itemView.findViewById(R.id.tvCreateTypeName);
        }
    }

}
