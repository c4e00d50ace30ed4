/*
 * Fills a gallery news row from a ListV3Item. It shows the section title, the first article's text
 * fields and read count, three preview images, an image-count label and a "more" link. The
 * constructor finds the views by id and stores the context and the ArticleOperation callback. bind
 * attaches listeners, of which only the "more" link reaches the callback. It then sets the text,
 * loads thumbnails 0 to 2 from the item and writes the article's image total. Finally it passes
 * the first article to CommonHolder's bindItem. bind must run again on each reuse so that old
 * images and counts are overwritten.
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

public class Holder25 extends CommonHolder {
    private final TextView news_title;
    private final TextView news_publish_time;
    private final TextView news_publish_user;
    private final TextView news_view_number;
    /**
     * This label shows how many images the gallery article holds, not how many previews are
     * displayed.
     */
    private final TextView news_gallery_image_num;
    private final ImageView news_handle_option;
    private final ImageView news_view_iv;
    private final ImageView image1;
    private final ImageView image2;
    private final ImageView image3;
    private final LinearLayout mllGallery;
    private final TextView tv_second_title;
    private final TextView tv_more_news;
    /**
     * This context is shared by the three Glide loads in bind.
     */
    private final Context mContext;
    private final ArticleOperationListener.ArticleOperation itemListener;

    public Holder25(Context ctx, View itemView, ArticleOperationListener.ArticleOperation itemListener, int articleSource) {
        super(itemView, ctx, articleSource);

        mContext = ctx;
        news_handle_option = itemView.findViewById(R.id.news_handle_option);
        // This is the container around the three preview images.
        mllGallery = itemView.findViewById(R.id.ll_gallery);
        news_title = itemView.findViewById(R.id.news_title);
        news_publish_time = itemView.findViewById(R.id.tv_article_publish_time);
        news_publish_user = itemView.findViewById(R.id.tv_article_author);
        news_view_number = itemView.findViewById(R.id.tv_article_view_num);

        image1 = itemView.findViewById(R.id.news_image1);
        image2 = itemView.findViewById(R.id.news_image2);
        image3 = itemView.findViewById(R.id.news_image3);
        news_gallery_image_num = itemView.findViewById(R.id.news_gallery_image_num);
        news_view_iv = itemView.findViewById(R.id.iv_article_view_num);

        tv_second_title = itemView.findViewById(R.id.tv_second_title);
        tv_more_news = itemView.findViewById(R.id.tv_more_news);
        this.itemListener = itemListener;
    }

    @SuppressLint("SetTextI18n")
    public void bind(ListV3Item mediaItem) {
        tv_second_title.setText(mediaItem.getType_name());
        // The first article supplies every text field, so the list must hold at least one entry.
        ListV3Item.ArticleListBean articleListBean = mediaItem.getArticle_list().get(0);

        news_handle_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_more_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item and its thumbnail style are sent with the fixed arguments 4, 0 and 0.
                itemListener.goMore(4, mediaItem, 0, 0, mediaItem.getThumbnail_style());
            }
        });

        mllGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        news_title.setText(articleListBean.getTitle());
        // StringUtil.getTimeStr formats the first article's publish time.
        news_publish_time.setText(StringUtil.getTimeStr(articleListBean.getPublish_time()));
        news_publish_user.setText(articleListBean.getAuthor());
        // A zero read count on the item hides the eye icon. Otherwise the first article's count is
        // shown, so 58 becomes "58".
        if (mediaItem.getRead_num() == 0) {
            news_view_iv.setVisibility(View.GONE);
        } else {
            news_view_number.setText(articleListBean.getRead_num() + "");
        }
        // The previews take thumbnail indexes 0, 1 and 2 from the list item. The default news icon
        // shows while each one loads.
        GlideApp.with(mContext).load(mediaItem.getThumbnailUrl(0)).placeholder(R.drawable.ic_news_icon_default).into(image1);
        GlideApp.with(mContext).load(mediaItem.getThumbnailUrl(1)).placeholder(R.drawable.ic_news_icon_default).into(image2);
        GlideApp.with(mContext).load(mediaItem.getThumbnailUrl(2)).placeholder(R.drawable.ic_news_icon_default).into(image3);
        // The count comes from the article's image length. A gallery of 12 pictures reads "12",
        // even though only three previews appear.
        news_gallery_image_num.setText(articleListBean.getImg_length() + "");

        // The first article is handed to CommonHolder for the rest of the binding.
        super.bindItem(mediaItem.getArticle_list().get(0));
    }


}
