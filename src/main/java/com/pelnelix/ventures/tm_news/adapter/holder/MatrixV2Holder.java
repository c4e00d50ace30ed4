/*
 * Binds one cell of a two-column picture grid: a single image that keeps a ratio set by the item's
 * small_style_one. It can have rounded corners, and a tap on it reports the item to the article
 * listener. The margins mirror by column, so neighbouring cells leave a narrow gap between them
 * and a wide gap at the outer edges.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.newslist.NewsListAdapter;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.ImageUtils;
import com.pelnelix.ventures.tm_news.widget.MyImageView;
import com.pelnelix.ventures.tools.TMDensity;

public class MatrixV2Holder extends BaseViewHolder {
    private final Context context;
    private final ArticleOperationListener.ArticleOperation itemListener;
    private final MyImageView news_image1;
    public MatrixV2Holder(Context context, View itemView,ArticleOperationListener.ArticleOperation itemListener) {
        super(itemView);
        this.context = context;
        this.itemListener = itemListener;
        news_image1 = itemView.findViewById(R.id.news_image1);
    }

    @SuppressLint("SetTextI18n")
    public void bind(ListV3Item item, int position){
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)news_image1.getLayoutParams();
        // Even positions get 2.5dp at the start and 20dp at the end, and odd positions get the
        // reverse. For example, positions 0 and 1 sit 2.5dp + 2.5dp apart, with 20dp on the outer
        // sides. This assumes two cells per row, starting at an even position.
        if (position % 2 == 0){
            lp.setMarginStart(TMDensity.dipToPx(context,2.5f));
            lp.setMarginEnd(TMDensity.dipToPx(context,20f));
        }else {
            lp.setMarginStart(TMDensity.dipToPx(context,20f));
            lp.setMarginEnd(TMDensity.dipToPx(context,2.5f));
        }
        news_image1.setLayoutParams(lp);
        news_image1.setRatio(ImageUtils.getRatio(item.getSmall_style_one()));
        // thumbnail_style 2 rounds the corners by NewsListAdapter.Radius dp. Every other value
        // sets the radius to 0, clearing rounding left by a recycled bind.
        if(item.getThumbnail_style() == 2){
            news_image1.setBorderRadius(TMDensity.dipToPx(context, NewsListAdapter.Radius));
        }else {
            news_image1.setBorderRadius(0);
        }
        GlideApp.with(context).load(item.getThumbnailUrl()).placeholder(R.drawable.ic_news_icon_default).into(news_image1);
        news_image1.setOnClickListener(view -> itemListener.clickArticle(item));
    }
}
