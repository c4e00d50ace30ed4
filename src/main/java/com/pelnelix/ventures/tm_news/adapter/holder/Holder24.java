/*
 * Fills a large single-image news row from a ListV3Item. It shows the section title, the first
 * article's title, time, author and read count, one wide image and a "more" link. The constructor
 * finds each view by id and keeps the context for Glide and the ArticleOperation callback. bind
 * fills the views and attaches listeners, of which only the "more" link calls the callback. It
 * then passes the first article to CommonHolder's bindItem. bind must be called for each reuse so
 * that the new item replaces the old values.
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

public class Holder24 extends CommonHolder {
    private final TextView news_title;
    private final TextView news_publish_time;
    private final TextView news_publish_user;
    private final TextView news_view_number;
    private final ImageView news_handle_option;
    private final ImageView news_view_iv;
    private final ImageView news_image1;
    private final LinearLayout llImageBig;
    private final TextView tv_second_title;
    private final TextView tv_more_news;
    /**
     * This is the context for the Glide request that loads the large image.
     */
    private final Context mContext;
    private final ArticleOperationListener.ArticleOperation itemListener;

    public Holder24(Context ctx, View itemView, ArticleOperationListener.ArticleOperation itemListener, int articleSource) {
        super(itemView, ctx, articleSource);
        mContext = ctx;
        news_handle_option = itemView.findViewById(R.id.news_handle_option);
        news_image1 = itemView.findViewById(R.id.news_image1);
        news_title = itemView.findViewById(R.id.news_title);
        news_publish_time = itemView.findViewById(R.id.tv_article_publish_time);
        news_publish_user = itemView.findViewById(R.id.tv_article_author);
        news_view_number = itemView.findViewById(R.id.tv_article_view_num);
        news_view_iv = itemView.findViewById(R.id.iv_article_view_num);
        tv_more_news = itemView.findViewById(R.id.tv_more_news);
        // This container wraps the large image and gets its own click listener in bind.
        llImageBig = itemView.findViewById(R.id.ll_image_big);
        tv_second_title = itemView.findViewById(R.id.tv_second_title);
        this.itemListener = itemListener;
    }

    @SuppressLint("SetTextI18n")
    public void bind(ListV3Item mediaItem) {
        tv_second_title.setText(mediaItem.getType_name());

        // The text fields read only index 0, so at least one article is required.
        ListV3Item.ArticleListBean articleListBean = mediaItem.getArticle_list().get(0);

        news_handle_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_more_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goMore receives the item and its thumbnail style, plus the fixed values 4, 0 and
                // 0.
                itemListener.goMore(4, mediaItem, 0, 0, mediaItem.getThumbnail_style());
            }
        });

        // The large image uses the item's thumbnail URL at index 0, with the default news icon as
        // the placeholder.
        GlideApp.with(mContext).load(mediaItem.getThumbnailUrl(0)).placeholder(R.drawable.ic_news_icon_default).into(news_image1);

        news_title.setText(articleListBean.getTitle());
        // The raw publish time becomes display text through StringUtil.getTimeStr.
        news_publish_time.setText(StringUtil.getTimeStr(articleListBean.getPublish_time()));
        news_publish_user.setText(articleListBean.getAuthor());
        // When the item's read count is 0 the eye icon is hidden. Otherwise the first article's
        // count is written as text, so 3 becomes "3".
        if (mediaItem.getRead_num() == 0) {
            news_view_iv.setVisibility(View.GONE);
        } else {
            news_view_number.setText(articleListBean.getRead_num() + "");
        }
        llImageBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The first article is passed to CommonHolder to finish the binding.
        super.bindItem(mediaItem.getArticle_list().get(0));
    }


}
