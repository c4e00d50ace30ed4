/*
 * Declares the view and presenter roles for the index news page. Each presenter request has a
 * matching view callback that receives the parsed JSON: channel list, config list by keys, and the
 * first-level type list.
 */
package com.pelnelix.ventures.tm_news.view.index;

import com.google.gson.JsonObject;

public interface NewsMainContract {

    interface View {
        void getChannelListCallback(JsonObject result);

        void getConfigListCallback(JsonObject result);

        /**
         * This is the only callback that also gets a success flag, so the view can tell a failed
         * load apart from an empty result.
         */
        void getOneTypeListCallback(boolean isSuccess, JsonObject result);
    }

    interface Presenter {
        void attachView(View view);

        void detachView();

        void getChannelList(String token);

        void getConfigList(String keys);

        void getOneTypeList(boolean isUse);
    }
}
