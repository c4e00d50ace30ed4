/*
 * Defines the two sides of the news list: a View that receives list JSON, stop-refresh signals and
 * hide results, and a Presenter that starts list, subscription and hide requests and reports to
 * the one View given by attachView.
 */
package com.pelnelix.ventures.tm_news.view.newslist;

import com.google.gson.JsonObject;

/**
 * 新闻列表的 contract
 */
public interface NewsListContract {

    interface View {

        void refreshRecommendList (JsonObject jsonObject);

        void refreshListV3(JsonObject jsonObject);

        void stopRefresh ();

        /**
         * hide_article_id is the id the presenter sent with the request, so the view knows which
         * row the response is about.
         */
        void hideArticle(JsonObject jsonObject , String hide_article_id);
    }

    interface Presenter {

        // 获取推荐类型文章列表
        void getIndexAndSearchV3(JsonObject body);

        // 新闻类型文章列表（新）
        void getTypeArticleListV3(JsonObject body);

        void getSubscribeArticleListByType(String key , String articleType , int page, int pageSize, String order );

        void getSubscribeFollowArticleList(int page, int pageSize);

        void hideArticle(String tmToken , String articleId , String op);

        void attachView(View view);
        void detachView(View view);
    }
}
