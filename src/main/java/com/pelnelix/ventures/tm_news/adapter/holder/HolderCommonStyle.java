/*
 * Binds one list item as a titled vertical list of articles drawn by CommonStyleAdapter, with a
 * more link. bind sets the title row, points the more link at the ArticleOperation listener, and
 * then either builds a new adapter or refills the current one. Article taps open the native
 * article page through ActivityUtil. Dislike taps are passed on to the DefaultStyleOperation given
 * to the constructor.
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
import com.pelnelix.ventures.tm_news.adapter.holder.adapter.CommonStyleAdapter;
import com.pelnelix.ventures.tm_news.adapter.newslist.BaseSecondHolder;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.TMFontUtil;

public class HolderCommonStyle extends BaseSecondHolder {

    private final Context mContext;
    private final TextView tv_more_news;
    private final TextView tv_second_title;
    private final LinearLayout holder_second_head;

    private final RecyclerView default_style_item_rv;
    private final ArticleOperationListener.ArticleOperation itemSelectedListener;
    private final ArticleOperationListener.DefaultStyleOperation defaultStyleOperation;
    /**
     * The constructor always replaces the default of 1. The value is handed to each adapter this
     * holder builds.
     */
    private int articleSource = 1;


    public HolderCommonStyle(Context context, View inflate,
                             ArticleOperationListener.ArticleOperation itemSelectedListener,
                             ArticleOperationListener.DefaultStyleOperation defaultStyleOperation,
                             int articleSource) {
        super(inflate,context);
        mContext = context;
        tv_more_news = inflate.findViewById(R.id.tv_more_news);
        tv_second_title = inflate.findViewById(R.id.tv_second_title);
        default_style_item_rv = inflate.findViewById(R.id.default_style_item_rv);
        holder_second_head = inflate.findViewById(R.id.holder_second_head);
        this.itemSelectedListener = itemSelectedListener;
        this.defaultStyleOperation = defaultStyleOperation;
        this.articleSource = articleSource;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(ListV3Item item, int position) {
        // A show_head of 1 hides the title row. Other values show it.
        if (item.getShow_head()==1){
            holder_second_head.setVisibility(View.GONE);
        } else {
            holder_second_head.setVisibility(View.VISIBLE);
        }

        tv_second_title.setText(item.getType_name());

        TMFontUtil.getInstance().setTextStyle(mContext,tv_second_title,TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_BOLD);


        // The listener is replaced on every bind so the more link carries the current item. goMore
        // gets 4 and the item's small_style_one.
        tv_more_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更多新闻
                itemSelectedListener.goMore(4, item, 0,0, item.getSmall_style_one());
            }
        });

        // The adapter is created on the first bind and again whenever thumbnail_style or
        // small_style_one differ from the ones it was built with. Other binds only replace the
        // article list.
        CommonStyleAdapter commonStyleAdapter = (CommonStyleAdapter) default_style_item_rv.getAdapter();
        // A new vertical LinearLayoutManager is set on every bind, whether or not the adapter is
        // rebuilt.
        default_style_item_rv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        if(commonStyleAdapter == null || !commonStyleAdapter.hasStyles(item.getThumbnail_style(), item.getSmall_style_one())) {
            commonStyleAdapter = new CommonStyleAdapter(mContext, item.getArticle_list(), item.getThumbnail_style(), item.getSmall_style_one(),new ArticleOperationListener.DefaultStyleOperation() {
                @Override
                public void clickItem(ListV3Item.ArticleListBean itemBean) {
                    onClickArticle(itemBean);
                }

                @Override
                public void noLikeItem(ListV3Item.ArticleListBean itemBean) {
                    // Dislike taps are passed, with the tapped entry, to the operation supplied by
                    // the list owner.
                    HolderCommonStyle.this.defaultStyleOperation.noLikeItem(itemBean);
                }

                @Override
                public void shareItem(ListV3Item.ArticleListBean itemBean) {
                }
            }, articleSource);
            default_style_item_rv.setAdapter(commonStyleAdapter);
        } else {
            // An empty or null list on a rebind clears the rows from the previous bind.
            commonStyleAdapter.getData().clear();
            if (item.getArticle_list() != null && item.getArticle_list().size() > 0) {
                commonStyleAdapter.getData().addAll(item.getArticle_list());
            }
            // notifyDataSetChanged redraws every row because the whole list was replaced in place.
            commonStyleAdapter.notifyDataSetChanged();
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
