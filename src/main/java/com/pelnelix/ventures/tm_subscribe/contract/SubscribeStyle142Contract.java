/*
 * Only the category list is loaded here: the presenter requests it, and the view receives it as a
 * raw JsonObject, plus stopRefresh.
 */
package com.pelnelix.ventures.tm_subscribe.contract;

import com.google.gson.JsonObject;

/**
 * 订阅样式 1-4-2：每个分类一个标签页
 */
public interface SubscribeStyle142Contract {

    interface View {
        void stopRefresh();

        void getSubscribeTypeSuccess(JsonObject jsonObject);
    }

    interface Presenter {
        void attachView(View view);

        void detachView(View view);

        void getSubscribeType();
    }
}
