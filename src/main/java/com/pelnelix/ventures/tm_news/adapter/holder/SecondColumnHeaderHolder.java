/*
 * Binds the header row of a list section: a title text, an optional header image, a top divider,
 * and a "more" link. Which parts show depends on show_head, own_style, title_header and the row's
 * position. The "more" link turns the item's data_type into the type code that goes to goMore,
 * together with the style values that matter for that type.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;

import org.jetbrains.annotations.NotNull;

public class SecondColumnHeaderHolder extends BaseViewHolder {
    private final ImageView ivHolderSecondHead;
    private final TextView tvSecondTitle;
    private final View vTopLine;
    private final Context context;
    private final TextView tvMoreNews;
    private final ArticleOperationListener.ArticleOperation itemSelectedListener;

    public SecondColumnHeaderHolder(Context context, @NotNull View itemView, ArticleOperationListener.ArticleOperation articleOperation) {
        super(itemView);
        this.context = context;
        itemSelectedListener = articleOperation;
        ivHolderSecondHead = (ImageView)itemView.findViewById(R.id.iv_holder_second_head);
        tvSecondTitle = (TextView) itemView.findViewById(R.id.tv_second_title);
        vTopLine = itemView.findViewById(R.id.v_top_line);
        tvMoreNews = itemView.findViewById(R.id.tv_more_news);
    }


    public void bind(ListV3Item item,int position){
        // show_head == 1 hides the whole row along with its divider. Otherwise the divider is
        // hidden only on the first row, so the list never opens with a line.
        if(item.getShow_head() == 1){
            itemView.setVisibility(View.GONE);
            vTopLine.setVisibility(View.GONE);
        }else{
            itemView.setVisibility(View.VISIBLE);
            if (position == 0){
                vTopLine.setVisibility(View.GONE);

            }else {
                vTopLine.setVisibility(View.VISIBLE);
            }

        }
        tvSecondTitle.setText(item.getType_name());
        // Both views are made visible first, because a recycled holder may still have one hidden
        // from an earlier item. own_style 1 then hides the image, and 2 hides the title. An empty
        // title_header hides the image in every case.
        ivHolderSecondHead.setVisibility(View.VISIBLE);
        tvSecondTitle.setVisibility(View.VISIBLE);
        if (item.getOwn_style() == 1){
            ivHolderSecondHead.setVisibility(View.GONE);
        }else if (item.getOwn_style() == 2){
            tvSecondTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getTitle_header())){
            Glide.with(context)
                    .load(item.getTitle_header())
                    .into(ivHolderSecondHead);
        }else {
            ivHolderSecondHead.setVisibility(View.GONE);
        }
        // Data types are mapped for goMore as 13 → 10, 12 → 9 and 6 → 6. Only type 6 carries its
        // small_style_one and small_style_two. Any other type sends 0 for all three values, along
        // with the item's thumbnail_style.
        int dataType = 0,smallStyleOne=0,smallStyleTwo=0;
        if (item.getData_type() == 13){
            dataType = 10;
        }else if (item.getData_type() == 12){
            dataType = 9;
        }else if (item.getData_type() == 6){
            dataType = 6;
            smallStyleOne = item.getSmall_style_one();
            smallStyleTwo = item.getSmall_style_two();
        }
        // The lambda can capture only effectively final locals, so the values settled by the
        // branches above are copied into these.
        int finalDataType = dataType;
        int finalSmallStyleOne = smallStyleOne;
        int finalSmallStyleTwo = smallStyleTwo;
        tvMoreNews.setOnClickListener(view ->
                itemSelectedListener.goMore(finalDataType, item, finalSmallStyleOne, finalSmallStyleTwo, item.getThumbnail_style()));
    }
}
