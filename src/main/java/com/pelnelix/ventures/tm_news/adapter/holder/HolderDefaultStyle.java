/*
 * Binds one list item as a titled vertical article list drawn by DefaultStyleAdapter, with a more
 * link and a divider under the title. bind switches between two layouts. A hidden head gives the
 * list a fixed 10 dp top margin, and a visible head restores the layout's own margin. It then
 * builds a new adapter or refills the current one. Article taps open the native article page, and
 * dislike taps go to the DefaultStyleOperation passed in.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.holder.adapter.DefaultStyleAdapter;
import com.pelnelix.ventures.tm_news.adapter.newslist.BaseSecondHolder;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.TMFontUtil;
import com.pelnelix.ventures.tools.TMDensity;

public class HolderDefaultStyle extends BaseSecondHolder {

    private final Context mContext;
    private final TextView tv_more_news;
    private final TextView tv_second_title;
    private final LinearLayout holder_second_head;
    private final View view_between_title_and_content_line;
    private final ArticleOperationListener.ArticleOperation itemSelectedListener;
    private final ArticleOperationListener.DefaultStyleOperation defaultStyleOperation;
    private int articleSource = 1;


    private final RecyclerView default_style_item_rv;
    /**
     * The list's top margin from the inflated layout, saved once at construction. A bind with a
     * visible head restores it after an earlier hidden-head bind changed the shared layout params
     * to 10 dp. Without it, a recycled holder would keep the 10 dp margin.
     */
    private final int defaultListTopMargin;

    public HolderDefaultStyle(Context context, View inflate,
                              ArticleOperationListener.ArticleOperation itemSelectedListener,
                              ArticleOperationListener.DefaultStyleOperation defaultStyleOperation,
                              int articleSource) {
        super(inflate,context);
        mContext = context;
        tv_more_news = inflate.findViewById(R.id.tv_more_news);
        tv_second_title = inflate.findViewById(R.id.tv_second_title);
        default_style_item_rv = inflate.findViewById(R.id.default_style_item_rv);
        defaultListTopMargin = ((LinearLayout.LayoutParams) default_style_item_rv.getLayoutParams()).topMargin;
        holder_second_head = inflate.findViewById(R.id.holder_second_head);
        view_between_title_and_content_line = inflate.findViewById(R.id.view_between_title_and_content_line);
        this.itemSelectedListener = itemSelectedListener;
        this.defaultStyleOperation = defaultStyleOperation;
        this.articleSource = articleSource;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(ListV3Item item, int position) {
        // show_head 1 hides the title row and the divider and sets the list's top margin to 10 dp.
        // Other values show both and restore the saved margin. Both branches set the margin, so a
        // recycled holder never keeps the previous item's spacing.
        if (item.getShow_head()==1){
            holder_second_head.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) default_style_item_rv.getLayoutParams();
            layoutParams.topMargin = TMDensity.dipToPx(mContext,10);
            default_style_item_rv.setLayoutParams(layoutParams);
            view_between_title_and_content_line.setVisibility(View.GONE);
        }else {
            holder_second_head.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) default_style_item_rv.getLayoutParams();
            layoutParams.topMargin = defaultListTopMargin;
            default_style_item_rv.setLayoutParams(layoutParams);
            view_between_title_and_content_line.setVisibility(View.VISIBLE);
        }
        TMFontUtil.getInstance().setTextStyle(mContext,tv_second_title,TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_BOLD);
        tv_second_title.setText(item.getType_name());



        // The more link is rebound on each bind to the current item and calls goMore with 3 and
        // zero for the remaining numbers.
        tv_more_news.setOnClickListener(view -> itemSelectedListener.goMore(3, item, 0,0, 0));

        // The adapter is created on the first bind and again whenever thumbnail_style or
        // display_label differ from the ones it was built with. Other binds only replace the
        // article list.
        DefaultStyleAdapter defaultStyleAdapter = (DefaultStyleAdapter) default_style_item_rv.getAdapter();
        default_style_item_rv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // display_label is reduced to a boolean that is true only for 1, so values such as 0 and 2
        // count as the same style in hasStyles.
        if(defaultStyleAdapter == null || !defaultStyleAdapter.hasStyles(item.getThumbnail_style(), item.getDisplay_label()==1)) {
            defaultStyleAdapter = new DefaultStyleAdapter(mContext, item.getArticle_list(), item.getThumbnail_style(), item.getDisplay_label()==1, new ArticleOperationListener.DefaultStyleOperation() {
                @Override
                public void clickItem(ListV3Item.ArticleListBean itemBean) {
                    onClickArticle(itemBean);
                }

                @Override
                public void noLikeItem(ListV3Item.ArticleListBean itemBean) {
                    // Dislike taps are passed, with the tapped entry, to the operation supplied by
                    // the list owner.
                    HolderDefaultStyle.this.defaultStyleOperation.noLikeItem(itemBean);
                }

                @Override
                public void shareItem(ListV3Item.ArticleListBean itemBean) {
                }
            }, articleSource);
            default_style_item_rv.setAdapter(defaultStyleAdapter);
            default_style_item_rv.setNestedScrollingEnabled(false);
            default_style_item_rv.setAdapter(defaultStyleAdapter);
        } else {
            // An empty or null list on a rebind clears the previous rows.
            defaultStyleAdapter.getData().clear();
            if (item.getArticle_list() != null && item.getArticle_list().size() > 0) {
                defaultStyleAdapter.getData().addAll(item.getArticle_list());
            }
            // The whole list was replaced in place, so every row is redrawn.
            defaultStyleAdapter.notifyDataSetChanged();
        }
        super.bind(item,position);
    }

    /**
     * A null entry is ignored. Otherwise the article opens through ActivityUtil.goNativeArticle
     * with this holder's context.
     */
    private void onClickArticle(ListV3Item.ArticleListBean articleItem){
        if(null == articleItem){
            return;
        }
        ActivityUtil.getInstance().goNativeArticle(mContext, articleItem);
    }
}
