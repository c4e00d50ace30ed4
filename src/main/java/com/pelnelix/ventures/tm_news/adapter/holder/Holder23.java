/*
 * Fills a three-thumbnail news row from a ListV3Item. It shows the section title, the first
 * article's text fields and read count, three images and a "more" link. The constructor resolves
 * the views and stores the context for Glide and the ArticleOperation callback. bind wires the
 * option icon to noLikeArticle, the "more" link to goMore and the image strip to clickArticle.
 * Each callback receives the whole item. bind then loads thumbnails 0 to 2 and passes the first
 * article to CommonHolder's bindItem. It must run on every reuse so that listeners and images
 * follow the current item.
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

public class Holder23 extends CommonHolder {
    private final TextView news_title;
    private final TextView news_publish_time;
    private final TextView news_publish_user;
    private final TextView news_view_number;
    private final ImageView news_handle_option;
    private final ImageView news_view_iv;
    private final ImageView news_image1;
    private final ImageView news_image2;
    private final ImageView news_image3;
    private final LinearLayout llImage3;
    private final TextView tv_second_title;
    private final TextView tv_more_news;
    /**
     * This context scopes the three Glide requests made in bind.
     */
    private final Context mContext;
    /**
     * This callback receives the option, "more" and image-strip taps.
     */
    private final ArticleOperationListener.ArticleOperation itemListener;

    public Holder23(Context ctx, View itemView, ArticleOperationListener.ArticleOperation itemListener, int articleSource) {
        super(itemView, ctx, articleSource);
        mContext = ctx;
        news_handle_option = itemView.findViewById(R.id.news_handle_option);
        news_image1 = itemView.findViewById(R.id.news_image1);
        news_image2 = itemView.findViewById(R.id.news_image2);
        news_image3 = itemView.findViewById(R.id.news_image3);
        llImage3 = itemView.findViewById(R.id.ll_image3);
        news_title = itemView.findViewById(R.id.news_title);
        news_publish_time = itemView.findViewById(R.id.tv_article_publish_time);
        news_publish_user = itemView.findViewById(R.id.tv_article_author);
        news_view_number = itemView.findViewById(R.id.tv_article_view_num);
        tv_more_news = itemView.findViewById(R.id.tv_more_news);
        news_view_iv = itemView.findViewById(R.id.iv_article_view_num);
        tv_second_title = itemView.findViewById(R.id.tv_second_title);
        this.itemListener = itemListener;
    }

    @SuppressLint("SetTextI18n")
    public void bind(ListV3Item mediaItem) {
        tv_second_title.setText(mediaItem.getType_name());


        // The text fields use only the first article, so the list must not be empty.
        ListV3Item.ArticleListBean articleListBean = mediaItem.getArticle_list().get(0);

        news_handle_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the option icon reports the item as not liked through the callback.
                itemListener.noLikeArticle(mediaItem);

            }
        });
        tv_more_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item and its thumbnail style are forwarded, along with the fixed values 4, 0
                // and 0.
                itemListener.goMore(4, mediaItem, 0, 0, mediaItem.getThumbnail_style());
            }
        });

        // The three images take thumbnail indexes 0, 1 and 2 from the list item, in that order.
        // Each shows the default news icon until its load finishes.
        GlideApp.with(mContext).load(mediaItem.getThumbnailUrl(0)).placeholder(R.drawable.ic_news_icon_default).into(news_image1);
        GlideApp.with(mContext).load(mediaItem.getThumbnailUrl(1)).placeholder(R.drawable.ic_news_icon_default).into(news_image2);
        GlideApp.with(mContext).load(mediaItem.getThumbnailUrl(2)).placeholder(R.drawable.ic_news_icon_default).into(news_image3);

        llImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the three-image strip opens the item through the callback.
                itemListener.clickArticle(mediaItem);
            }
        });

        news_title.setText(articleListBean.getTitle());
        // StringUtil.getTimeStr formats the publish time for display.
        news_publish_time.setText(StringUtil.getTimeStr(articleListBean.getPublish_time()));
        news_publish_user.setText(articleListBean.getAuthor());
        // An item read count of 0 hides the eye icon. Otherwise the first article's count is shown
        // as text, so 120 becomes "120".
        if (mediaItem.getRead_num() == 0) {
            news_view_iv.setVisibility(View.GONE);
        } else {
            news_view_number.setText(articleListBean.getRead_num() + "");
        }

        // Binding ends by handing the first article to CommonHolder.
        super.bindItem(mediaItem.getArticle_list().get(0));
    }
}
