/*
 * The presenter loads the category list and pages of accounts for one category id; the view gets
 * each result as a raw JsonObject in its own callback, plus stopRefresh.
 */
package com.pelnelix.ventures.tm_subscribe.contract;

import com.google.gson.JsonObject;

/**
 * 订阅样式 1-4-1：分类与分类下的订阅号
 */
public interface SubscribeStyle141Contract {

    interface View {
        void stopRefresh();

        void getSubscribeTypeSuccess(JsonObject jsonObject);

        void getSubscribeListByTypeSuccess(JsonObject jsonObject);
    }

    interface Presenter {
        void attachView(View view);

        void detachView(View view);

        void getSubscribeType();

        void getSubscribeListByType(int subType, int page, int pageSize);
    }
}
