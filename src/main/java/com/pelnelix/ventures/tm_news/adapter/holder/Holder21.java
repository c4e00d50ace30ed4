/*
 * Fills a single-thumbnail news row from a ListV3Item, using the same views as the other
 * single-image holder. The thumbnail URL here comes from the first article rather than from the
 * list item. The constructor resolves the views by id and stores the context and the
 * ArticleOperation callback. bind sets the section title, the article text fields and the read
 * count, loads the image and wires the "more" link and the image area to the callback. It then
 * hands the first article to CommonHolder's bindItem. bind must be called again on each reuse so
 * that stale values and listeners are replaced.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.CommonHolder;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.StringUtil;

public class Holder21 extends CommonHolder {
    private final TextView news_title;
    private final TextView news_publish_time;
    private final TextView news_publish_user;
    private final TextView news_view_number;
    private final ImageView news_image1;
    private final LinearLayout llImage1;
    private final ImageView news_handle_option;
    private final ImageView news_view_iv;
    private final TextView tv_second_title;
    private final TextView tv_more_news;
    private final ArticleOperationListener.ArticleOperation itemClick;
    /**
     * This is the context used for Glide image requests in bind.
     */
    private final Context mContext;

    public Holder21(Context ctx, View itemView, ArticleOperationListener.ArticleOperation itemClick, int articleSource) {
        super(itemView, ctx, articleSource);
        mContext = ctx;
        news_title = itemView.findViewById(R.id.news_title);
        news_publish_time = itemView.findViewById(R.id.tv_article_publish_time);
        news_publish_user = itemView.findViewById(R.id.tv_article_author);
        news_view_number = itemView.findViewById(R.id.tv_article_view_num);
        news_image1 = itemView.findViewById(R.id.news_image1);
        llImage1 = itemView.findViewById(R.id.ll_image1);
        news_handle_option = itemView.findViewById(R.id.news_handle_option);
        news_view_iv = itemView.findViewById(R.id.iv_article_view_num);
        tv_second_title = itemView.findViewById(R.id.tv_second_title);
        tv_more_news = itemView.findViewById(R.id.tv_more_news);
        // The callback is kept so that listeners created later in bind can reach it.
        this.itemClick = itemClick;
    }

    @SuppressLint("SetTextI18n")
    public void bind(ListV3Item mediaItem) {
        tv_second_title.setText(mediaItem.getType_name());

        // Reading index 0 means the article list must not be empty.
        ListV3Item.ArticleListBean articleListBean = mediaItem.getArticle_list().get(0);
        news_title.setText(articleListBean.getTitle());
        // The publish time is formatted for display by StringUtil.getTimeStr.
        news_publish_time.setText(StringUtil.getTimeStr(articleListBean.getPublish_time()));
        news_publish_user.setText(articleListBean.getAuthor());

        // The condition tests the item's read count, but the number shown is the first article's.
        // For example, an article count of 42 is written as "42".
        if (mediaItem.getRead_num() == 0) {
            news_view_iv.setVisibility(View.GONE);
        } else {
            news_view_number.setText(articleListBean.getRead_num() + "");
        }

        tv_more_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item and its thumbnail style go to goMore, together with the fixed values 4,
                // 0 and 0.
                itemClick.goMore(4, mediaItem, 0, 0, mediaItem.getThumbnail_style());
            }
        });
        // The first article supplies the URL at index 0. The default news icon is the placeholder
        // while Glide loads.
        GlideApp.with(mContext).load(articleListBean.getThumbnailUrl(0)).placeholder(R.drawable.ic_news_icon_default).into(news_image1);

        llImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the image area reports the whole list item to the callback.
                itemClick.clickArticle(mediaItem);
            }
        });

        news_handle_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        super.bindItem(mediaItem.getArticle_list().get(0));
    }

}
