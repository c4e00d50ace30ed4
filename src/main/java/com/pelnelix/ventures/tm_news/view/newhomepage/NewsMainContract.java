/*
 * Declares the view and presenter roles for the banner-style news home page. Each presenter
 * request returns its result to a matching refresh method on the view: banners as a string, lists,
 * config and types as JSON.
 */
package com.pelnelix.ventures.tm_news.view.newhomepage;

import com.google.gson.JsonObject;

/**
 * 新闻首页（轮播图样式）
 */
public interface NewsMainContract {

    interface View {
        void refreshBannerList(String data);

        void refreshList(JsonObject data);

        void refreshConfig(JsonObject data);

        void refreshTypeList(JsonObject data);

        /**
         * The position given to getTopArticleList comes back here, so the view knows which slot
         * the top articles belong to.
         */
        void refreshTopArticleList(String data, int position);

        void refreshListV3(JsonObject data);
    }

    interface Presenter {
        void attachView(View view);

        void detachView();

        void getChannelList(String token);

        void getBannerList(int type);

        void getArticleList(int type, int id);

        void getConfigList(String keys);

        void getOneTypeList();

        void getTopArticleList(int position);

        /**
         * This request's result is delivered to refreshListV3, not to refreshList.
         */
        void getTypeArticleListV3(String type_id, int index, int page_size, String is_two_type, String articleModes);
    }
}
