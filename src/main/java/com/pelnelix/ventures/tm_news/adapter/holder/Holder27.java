/*
 * Binds a feed item to a big-image card: loads the first thumbnail, fills the title, publish time,
 * author and read count, sets up the "more" link and passes the first article to
 * CommonHolder.bindItem.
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

/**
 * Description: 大图
 */
public class Holder27 extends CommonHolder {

    private final Context mContext;
    private final ImageView news_handle_option;
    private final ImageView news_image1;
    private final TextView news_title;
    private final TextView news_publish_time;
    private final TextView news_publish_user;
    private final TextView news_view_number;
    private final ImageView news_view_iv;
    private final TextView tv_more_news;
    /**
     * Container of the big image; its click listener is replaced on every bind.
     */
    private final LinearLayout llImageBig;
    private final ArticleOperationListener.ArticleOperation itemListener;

    public Holder27(Context context, View root, ArticleOperationListener.ArticleOperation articleOperation, int articleSource) {
        super(root, context, articleSource);
        mContext = context;
        news_handle_option = root.findViewById(R.id.news_handle_option);
        news_image1 = root.findViewById(R.id.news_image1);
        news_title = root.findViewById(R.id.news_title);
        news_publish_time = root.findViewById(R.id.tv_article_publish_time);
        news_publish_user = root.findViewById(R.id.tv_article_author);
        news_view_number = root.findViewById(R.id.tv_article_view_num);
        news_view_iv = root.findViewById(R.id.iv_article_view_num);
        llImageBig = root.findViewById(R.id.ll_image_big);
        tv_more_news = root.findViewById(R.id.tv_more_news);

        itemListener = articleOperation;
    }

    @SuppressLint("SetTextI18n")
    public void bind(final ListV3Item item) {
        news_handle_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Like the video holder, it calls goMore with the code 4, zeros for the two middle
        // arguments and the item's thumbnail style.
        tv_more_news.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.goMore(4, item, 0, 0,item.getThumbnail_style());
                    }
                }
        );
        // Only thumbnail index 0 is shown; the default news icon fills the view while loading.
        GlideApp.with(mContext).
                load(item.getThumbnailUrl(0))
                .placeholder(R.drawable.ic_news_icon_default)
                .into(news_image1);
        news_title.setText(item.getTitle());
        news_publish_time.setText(StringUtil.getTimeStr(item.getPublish_time()));
        news_publish_user.setText(item.getAuthor());

        // A zero count hides the view icon and leaves the number text unchanged; any other value
        // is shown as plain digits, e.g. 56 gives "56".
        if (item.getRead_num() == 0) {
            news_view_iv.setVisibility(View.GONE);
        } else {
            news_view_number.setText(item.getRead_num() + "");
        }

        llImageBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The item must have at least one article; the first is passed to CommonHolder, and an
        // empty list throws IndexOutOfBoundsException.
        super.bindItem(item.getArticle_list().get(0));
    }


}
