/*
 * Pairs a view that gets a raw JsonObject result and a stopRefresh call with a presenter that
 * attaches, detaches and loads a page by number and size.
 */
package com.pelnelix.ventures.tm_subscribe.contract;

import com.google.gson.JsonObject;

/**
 * 我关注的订阅号列表
 */
public interface MyFollowedSubscribeListContract {

    interface View {
        void stopRefresh();

        void getMyFollowedSubscribeListSuccess(JsonObject jsonObject);
    }

    interface Presenter {
        void attachView(View view);

        void detachView(View view);

        void getMyFollowedSubscribeList(int page, int pageSize);
    }
}
