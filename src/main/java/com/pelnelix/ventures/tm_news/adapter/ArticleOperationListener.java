/*
 * Groups the callback interfaces that list adapters use to hand item taps back to the screen that
 * hosts them. Each nested interface serves one kind of row: feed articles, search results,
 * comments, recommendations, banners, default-style items, raw JSON search entries, subscription
 * entries and top-list entries. Adapters call these methods from their click handlers, and the
 * host decides what each tap does. CommentListAdapter, for example, calls CommentOperation from
 * its more-options icon and its hot-discussion label.
 */
package com.pelnelix.ventures.tm_news.adapter;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.tm_news.bean.hbb.BannerInfo;
import com.pelnelix.ventures.tm_news.bean.news.CommentBean;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.bean.v3.SearchArticleBean;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeChildBean;

public interface ArticleOperationListener {

    // 文章Item
    interface ArticleOperation {
        void clickArticle(ListV3Item articleListBean);

        void noLikeArticle(ListV3Item articleListBean);

        void shareArticle(ListV3Item articleListBean);

        /**
         * goMore hands over the item together with an int type and the column, item and comment
         * positions, so one callback can serve several tap targets in a row.
         */
        void goMore(int type,ListV3Item articleListBean,int columnPos,int itemPos,int commentPos);
    }

    interface SearchArticleOperation {
        void clickArticle(SearchArticleBean articleListBean);

        void noLikeArticle(SearchArticleBean articleListBean);

        void shareArticle(SearchArticleBean articleListBean);
        /**
         * Same shape as ArticleOperation.goMore, but for search result beans.
         */
        void goMore(int type,SearchArticleBean articleListBean,int columnPos,int itemPos,int commentPos);
    }

    //评论
    interface CommentOperation {
        /**
         * Called by CommentListAdapter when a row's more-options icon is tapped.
         */
        void clickMore(CommentBean commentBean);

        /**
         * Called when the hot-discussion label is tapped; the label is visible only for comments
         * whose is_hot is 2.
         */
        void clickHotDiscuss(CommentBean commentBean);
    }

    interface RecommendOperation {
        void clickRecommendOne(ListV3Item.ArticleListBean articleListBean);

        void clickOption(ListV3Item.ArticleListBean articleListBean);
    }

    interface WZHomePageOperation {
        void clickItem(BannerInfo recomendInfo);
    }

    interface DefaultStyleOperation {
        void clickItem(ListV3Item.ArticleListBean defaultStyleInfo);

        void shareItem(ListV3Item.ArticleListBean defaultStyleInfo);

        void noLikeItem(ListV3Item.ArticleListBean defaultStyleInfo);
    }


    interface SearchFCAVOperation {
        /**
         * Rows of this kind hand over their raw JsonObject instead of a typed bean.
         */
        void clickItem(JsonObject raw);
        void noLikeItem(JsonObject raw);
    }

    interface SearchSubscribeOperation {
        void clickItem(SubscribeChildBean childBean);
    }


    interface TopListOperation {
        /**
         * Passes the selected position along with the item.
         */
        void clickItem(SearchArticleBean itemData, int selectPosition);
    }
}
