/*
 * Fills a text-only news row from a ListV3Item: the section title, the first article's title,
 * publish time, author and read count, and a "more" link. No image is loaded and no context is
 * stored. The constructor finds the views by id and keeps the ArticleOperation callback. bind
 * fills the views, attaches listeners and passes the first article to CommonHolder's bindItem, so
 * it must run again on every reuse.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.CommonHolder;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.StringUtil;

public class Holder22 extends CommonHolder {
    private final TextView news_title;
    private final TextView news_publish_user;
    private final TextView news_view_number;
    private final ImageView news_handle_option;
    private final ImageView news_view_iv;
    private final LinearLayout llImage0;
    private final TextView tv_second_title;
    private final TextView tv_more_news;
    /**
     * This field is not final, unlike the other views, but it is only assigned in the constructor.
     */
    private TextView news_publish_time;

    private final ArticleOperationListener.ArticleOperation itemClick;

    public Holder22(Context ctx, View itemView, ArticleOperationListener.ArticleOperation itemClick, int articleSource) {
        super(itemView, ctx, articleSource);
        news_title = itemView.findViewById(R.id.news_title);
        news_publish_time = itemView.findViewById(R.id.tv_article_publish_time);
        news_handle_option = itemView.findViewById(R.id.news_handle_option);
        news_publish_time = itemView.findViewById(R.id.tv_article_publish_time);
        news_publish_user = itemView.findViewById(R.id.tv_article_author);
        news_view_number = itemView.findViewById(R.id.tv_article_view_num);
        llImage0 = itemView.findViewById(R.id.ll_image0);
        news_view_iv = itemView.findViewById(R.id.iv_article_view_num);
        tv_second_title = itemView.findViewById(R.id.tv_second_title);
        tv_more_news = itemView.findViewById(R.id.tv_more_news);
        // The stored callback is read later by the "more" listener created in bind.
        this.itemClick = itemClick;

    }

    @SuppressLint("SetTextI18n")
    public void bind(ListV3Item mediaItem) {
        tv_second_title.setText(mediaItem.getType_name());

        // Only the first article is displayed, so the list needs at least one entry.
        ListV3Item.ArticleListBean articleListBean = mediaItem.getArticle_list().get(0);
        news_title.setText(articleListBean.getTitle());
        // StringUtil.getTimeStr converts the raw publish time into display text.
        news_publish_time.setText(StringUtil.getTimeStr(articleListBean.getPublish_time()));
        news_publish_user.setText(articleListBean.getAuthor());

        // A read count of 0 on the item hides the eye icon. Otherwise the first article's count is
        // shown, so 7 becomes "7".
        if (mediaItem.getRead_num() == 0) {
            news_view_iv.setVisibility(View.GONE);
        } else {
            news_view_number.setText(articleListBean.getRead_num() + "");
        }

        tv_more_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goMore receives the item and its thumbnail style, along with the fixed arguments
                // 4, 0 and 0.
                itemClick.goMore(4, mediaItem, 0, 0, mediaItem.getThumbnail_style());
            }
        });

        news_handle_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        llImage0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // The first article goes to CommonHolder for the rest of the binding.
        super.bindItem(mediaItem.getArticle_list().get(0));
    }
}
