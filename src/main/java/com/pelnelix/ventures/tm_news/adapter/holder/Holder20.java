/*
 * Fills a single-thumbnail news row from a ListV3Item: the section title, the first article's
 * title, publish time, author and read count, one image and a "more" link. The constructor looks
 * up each view once by id and keeps the context and the ArticleOperation callback. bind then
 * writes the text and image and attaches the click listeners. It has to run again each time the
 * holder is reused, because it replaces every value and listener. Taps on the image area and the
 * "more" link go to the callback, and the first article is then passed to CommonHolder's bindItem.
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

public class Holder20 extends CommonHolder {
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
    /**
     * This is the context that Glide uses to load the thumbnail.
     */
    private final Context mContext;
    private final ArticleOperationListener.ArticleOperation itemClick;

    /**
     * Views are found here, once, so that bind does not search the view tree each time a row is
     * reused.
     */
    public Holder20(Context ctx, View itemView, ArticleOperationListener.ArticleOperation itemClick, int articleSource) {
        super(itemView, ctx, articleSource);
        mContext = ctx;
        this.itemClick = itemClick;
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
    }

    @SuppressLint("SetTextI18n")
    public void bind(ListV3Item mediaItem) {
        tv_second_title.setText(mediaItem.getType_name());
        // Only the first article is shown, so the item's article list must hold at least one
        // entry.
        ListV3Item.ArticleListBean articleListBean = mediaItem.getArticle_list().get(0);
        news_title.setText(articleListBean.getTitle());
        // StringUtil.getTimeStr turns the raw publish time into display text.
        news_publish_time.setText(StringUtil.getTimeStr(articleListBean.getPublish_time()));
        news_publish_user.setText(articleListBean.getAuthor());


        // The view-count icon is hidden when the item's read count is 0. Otherwise the label shows
        // the first article's count as text, so 15 becomes "15".
        if (mediaItem.getRead_num() == 0) {
            news_view_iv.setVisibility(View.GONE);
        } else {
            news_view_number.setText(articleListBean.getRead_num() + "");
        }

        tv_more_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the whole item and its thumbnail style, along with the fixed
                // arguments 4, 0 and 0.
                itemClick.goMore(4, mediaItem, 0, 0, mediaItem.getThumbnail_style());
            }
        });
        // The URL at index 0 is taken from the list item, not from the article. The default news
        // icon shows until Glide finishes loading.
        GlideApp.with(mContext).load(mediaItem.getThumbnailUrl(0)).placeholder(R.drawable.ic_news_icon_default).into(news_image1);

        llImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list item is passed to the callback, not just the first article.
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
