/*
 * Declares the view and presenter roles for the related-column page. The presenter loads channels
 * with a token, and the view receives them as a JSON object.
 */
package com.pelnelix.ventures.tm_news.view.newslist.relatedcolumn;

import com.google.gson.JsonObject;

/**
 * 关联栏目页的 contract
 */
public interface NewsMainContract {

    interface View {
        void refreshChannelList(JsonObject list);
    }

    interface Presenter {
        void attachView(View view);

        void detachView();

        void getChannelList(String token);
    }
}
